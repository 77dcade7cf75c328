/*
 * Subclasses pass a request through observable before subscribing. subscribeOn decides where the
 * work starts, and the observeOn that follows moves only delivery to the main thread.
 */
package com.elvitro.tennews.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程
 */
public class ObjectLoader {

    protected <T> Observable<T> observable(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
