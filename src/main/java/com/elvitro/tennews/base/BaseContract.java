/*
 * Declares the attach and detach steps that presenters follow, and the single error callback that
 * views must implement.
 */
package com.elvitro.tennews.base;

/**
 * MVP 基础契约
 */
public interface BaseContract {

    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }

    interface BaseView {
        void showError(int code, String msg);
    }
}
