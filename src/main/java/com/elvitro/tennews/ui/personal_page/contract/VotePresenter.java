/*
 * Loads vote data through TenApi for the vote screen: getVoteNumber fetches counts, and
 * getVoteList fetches articles for a given aId and support value. Both compose
 * Transformer.switchSchedulers and register their subscription through addDisposable. Both map any
 * failure to the fixed HTTP_ERROR code and message, and pass a result to the view only when its
 * status equals the ResponseCode.SUCCESS code.
 */
package com.elvitro.tennews.ui.personal_page.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.ui.personal_page.bean.VoteNumberBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VotePresenter extends RxPresenter<VoteContract.View> implements VoteContract.Presenter<VoteContract.View> {
    private TenApi mTenApi;

    @Inject
    VotePresenter(TenApi tenApi) {
        mTenApi = tenApi;
    }

    @Override
    public void getVoteNumber() {
        mTenApi.getVoteNumber()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<VoteNumberBean>() {
                    @Override
                    protected void getDisposable(Disposable d) {
                        // Tracks the subscription in the presenter through the inherited
                        // addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (null != mView) {
                            // errorMsg is discarded, so the view always sees the generic
                            // HTTP_ERROR pair.
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(VoteNumberBean voteNumberBean) {
                        // A reply whose status differs from the SUCCESS code is dropped without
                        // calling showError, so the view receives nothing for it.
                        if (null != mView && voteNumberBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            mView.showVoteNumber(voteNumberBean);
                        }
                    }
                });
    }

    @Override
    public void getVoteList(String aId, String support) {
        // aId and support are forwarded as given; this method does not check whether they are empty
        // or valid.
        mTenApi.getVoteList(aId,support)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MainArticleBean>() {
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (null != mView) {
                            // Same generic error mapping as getVoteNumber.
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(MainArticleBean mainArticleBean) {
                        // Only lists whose status is SUCCESS reach showVoteListData; any other
                        // status is ignored, as in getVoteNumber.
                        if (null != mView && mainArticleBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            mView.showVoteListData(mainArticleBean);
                        }
                    }
                });
    }

}
