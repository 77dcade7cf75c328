/*
 * Loads one article's details and sends a support vote through TenApi, passing results to the
 * attached view. Each request runs through Transformer.switchSchedulers and is subscribed with a
 * CommonObserver. That observer hands its Disposable to addDisposable from RxPresenter, so the
 * presenter holds every live subscription. The view is called only if mView is non-null. A reply
 * whose status is not SUCCESS produces no callback at all. Failures always show the fixed
 * HTTP_ERROR code and message, whatever error text arrives.
 */
package com.elvitro.tennews.ui.article_detail.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.utils.LoadingDialog;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 文章详情presenter
 */

public class ArticleDetailPresenter extends RxPresenter<ArticleDetailContract.View>
        implements ArticleDetailContract.Presenter<ArticleDetailContract.View> {

    /**
     * Source of both requests, supplied once through the injected constructor and never
     * reassigned.
     */
    private TenApi mTenApi;

    @Inject
    ArticleDetailPresenter(TenApi tenApi) {
        this.mTenApi = tenApi;
    }

    @Override
    public void getArticleInfo(String aId) {
        mTenApi.getArticleOne(aId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ArticleDetailBean>() {
                    @Override
                    protected void getDisposable(Disposable d) {
                        // Registering the subscription with the presenter lets it be disposed
                        // together with the presenter's other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // The view can be gone by the time the reply arrives, so every callback
                        // checks mView first.
                        if (mView != null) {
                            // The errorMsg from the observer is dropped; the view always receives
                            // the generic HTTP_ERROR pair.
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(ArticleDetailBean articleDetailBean) {
                        if (mView != null) {
                            int status = articleDetailBean.getStatus();
                            // Only a SUCCESS status reaches showArticleInfo, and only the inner
                            // data object is passed on.
                            if (status == ResponseCode.SUCCESS.getCode()) {
                                mView.showArticleInfo(articleDetailBean.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void supportArticle(String aId, String vote, LoadingDialog loadingDialog) {
        // The same LoadingDialog goes to both the transformer and the observer, so both can act on
        // it during this one request.
        mTenApi.supportArticle(aId, vote)
                .compose(Transformer.<NormalBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<NormalBean>(loadingDialog) {
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(NormalBean normalBean) {
                        // A vote reply counts only if the view is still attached and the status
                        // equals SUCCESS; otherwise nothing happens.
                        if (mView != null && normalBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            mView.showSupportArticle();
                        }
                    }
                });
    }
}
