/*
 * Fetches a main-page article through the injected API and sends the outcome to the attached view.
 * The subscription's disposable is handed to the RxPresenter base through addDisposable. Each
 * callback first checks mView, so nothing is delivered while no view is attached. A reply that
 * arrives over HTTP is split again by the bean's own status code into showMainArticle or
 * showError.
 */
package com.elvitro.tennews.ui.main_page.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MainArticlePresenter extends RxPresenter<MainArticleContract.View> implements MainArticleContract.Presenter<MainArticleContract.View> {
    /**
     * The only dependency, set once by the package-private constructor that the injector calls.
     */
    private TenApi mTenApi;

    @Inject
    MainArticlePresenter(TenApi mTenApi) {
        this.mTenApi = mTenApi;
    }


    @Override
    public void getMainArticle(String aId, int number) {
        // The request runs with the schedulers chosen by Transformer.switchSchedulers. The
        // observer's three hooks then handle the disposable, transport failures and replies
        // separately.
        mTenApi.getMainArticle(aId,number)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MainArticleBean>() {
                    @Override
                    protected void getDisposable(Disposable d) {
                        // Ties this subscription to the presenter base's disposable bookkeeping
                        // rather than keeping it here.
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            // Errors from this request always reach the view with the HTTP_ERROR code.
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(MainArticleBean mainArticleBean) {
                        // A response whose status is not ResponseCode.SUCCESS reaches showError with
                        // that status and its message.
                        if (mView != null && mainArticleBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            // Only a bean whose status equals the SUCCESS code reaches the article
                            // view.
                            mView.showMainArticle(mainArticleBean);
                        } else if (mView != null) {
                            mView.showError(mainArticleBean.getStatus(),
                                    ResponseCode.valueOf(mainArticleBean.getStatus()).getMessage());
                        }
                    }
                });
    }


}
