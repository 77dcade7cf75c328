/*
 * Forwards the Disposable to getDisposable, each item to onSuccess, and any failure to
 * onError(String) with one fixed message. The optional LoadingDialog is only closed here; showing
 * it is left to whoever builds the request, for example Transformer.switchSchedulers.
 */
package com.elvitro.tennews.http.http_observer;

import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.utils.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求出错或结束时关闭加载框；出错时回调 ResponseCode.HTTP_ERROR 的提示。
 */
public abstract class CommonObserver<T> implements Observer<T> {

    private LoadingDialog mLoadingDialog;

    public CommonObserver() {
    }

    public CommonObserver(LoadingDialog loadingDialog) {
        this.mLoadingDialog = loadingDialog;
    }

    protected abstract void getDisposable(Disposable d);

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        getDisposable(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Network and parsing failures alike map to the same HTTP_ERROR text, so the real cause
        // appears only in the printed trace. The dialog is closed before the subclass is told.
        e.printStackTrace();
        closeDialog();
        onError(ResponseCode.HTTP_ERROR.getMessage());
    }

    @Override
    public void onComplete() {
        closeDialog();
    }

    private void closeDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.close();
        }
    }
}
