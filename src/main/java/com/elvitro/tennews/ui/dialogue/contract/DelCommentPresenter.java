/*
 * Deletes a comment through TenApi and reports the outcome to the view. The request is composed
 * with Transformer.switchSchedulers and observed by a CommonObserver, both given the caller's
 * LoadingDialog, and its subscription goes to addDisposable. A transport failure shows the fixed
 * HTTP_ERROR code and message. A refused deletion is shown with the message that
 * ResponseCode.valueOf gives for its status.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.ui.dialogue.bean.DelCommentBean;
import com.elvitro.tennews.utils.LoadingDialog;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DelCommentPresenter extends RxPresenter<DelCommentContract.View> implements DelCommentContract.Presenter<DelCommentContract.View> {
    /**
     * Package-private field, set once by the injected constructor.
     */
    TenApi tenApi;

    @Inject
    DelCommentPresenter(TenApi tenApi) {
        this.tenApi = tenApi;
    }

    @Override
    public void delComment(LoadingDialog dialog, String acId) {
        tenApi.delComment(acId)
                .compose(Transformer.<DelCommentBean>switchSchedulers(dialog))
                .subscribe(new CommonObserver<DelCommentBean>(dialog) {
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // The observer's errorMsg is not shown; only the fixed HTTP_ERROR pair
                        // reaches the view.
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(DelCommentBean delCommentBean) {
                        // Only a deletion the server made removes the row; a refusal reaches showError.
                        if (mView != null && delCommentBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            mView.onDelCommentResult(delCommentBean);
                        } else if (mView != null) {
                            mView.showError(delCommentBean.getStatus(), ResponseCode.valueOf(delCommentBean.getStatus()).getMessage());
                        }
                    }
                });
    }
}
