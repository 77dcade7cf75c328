/*
 * Pairs an attached view with a CompositeDisposable that is created only when the first
 * subscription is added.
 */
package com.elvitro.tennews.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 持有 View 和本页面的订阅，detachView 时一并取消。
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            // Disposing cancels pending requests so none of them calls back into a detached view.
            // Nulling the container lets addDisposable start a fresh one later, since a disposed
            // CompositeDisposable immediately disposes anything added to it.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
