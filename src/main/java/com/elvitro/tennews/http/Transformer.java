/*
 * Supplies transformers, ready for compose, that run a request on the io scheduler and deliver its
 * results on the main thread, optionally showing a LoadingDialog when the request starts. The
 * no-argument form passes null, so no dialog is involved.
 */
package com.elvitro.tennews.http;

import com.elvitro.tennews.utils.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class Transformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return switchSchedulers(null);
    }

    /**
     * 订阅时（在订阅的线程上）显示加载框，由 CommonObserver 关闭
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final LoadingDialog loadingDialog) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                if (loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                }
                            }
                        });
            }
        };
    }
}
