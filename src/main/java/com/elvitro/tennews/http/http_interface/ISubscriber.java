/*
 * Callback contract for a BaseBean stream: subscription, each item, completion, and an error
 * reduced to a message string.
 */
package com.elvitro.tennews.http.http_interface;

import com.elvitro.tennews.common.bean.BaseBean;

import io.reactivex.disposables.Disposable;

public interface ISubscriber<T extends BaseBean> {
    void doOnSubscribe(Disposable d);

    void doOnNext(T data);

    void doOnCompleted();

    void doOnError(String msg);
}
