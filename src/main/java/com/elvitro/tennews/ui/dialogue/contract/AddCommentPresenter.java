/*
 * Sends a new comment through TenApi and passes the reply to the attached view. Each addComment
 * call composes the request with Transformer.switchSchedulers and subscribes a CommonObserver,
 * both given the same LoadingDialog, and then hands the subscription to addDisposable so that the
 * presenter holds it. A transport failure becomes the fixed HTTP_ERROR code and message. A reply
 * whose status equals SUCCESS goes to onAddCommentResult, and any other status goes to showError
 * with the message that ResponseCode.valueOf maps it to. The two overloads differ only in the acId
 * and toUid values they send.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.ui.dialogue.bean.AddCommentBean;
import com.elvitro.tennews.utils.LoadingDialog;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddCommentPresenter extends RxPresenter<AddCommentContract.View> implements AddCommentContract.Presenter<AddCommentContract.View> {
    /**
     * Set once through the injected constructor and used for every request.
     */
    private TenApi tenApi;

    @Inject
    AddCommentPresenter(TenApi tenApi){
        this.tenApi = tenApi;
    }

    @Override
    public void addComment( String aId, String acId, String toUid, String comment, LoadingDialog dialog) {
        tenApi.addComment(aId,acId,toUid,comment)
                .compose(Transformer.<AddCommentBean>switchSchedulers(dialog))
                .subscribe(new CommonObserver<AddCommentBean>(dialog) {
                    // Registers the subscription with the presenter through addDisposable.
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    // The observer's errorMsg is dropped, and the view always gets the fixed
                    // HTTP_ERROR code and message.
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null){
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(),ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(AddCommentBean addCommentBean) {
                        // A refused comment has no data; it reaches showError instead.
                        if (mView!=null && addCommentBean.getStatus() == ResponseCode.SUCCESS.getCode()){
                            mView.onAddCommentResult(addCommentBean);
                        } else if (mView!=null){
                            mView.showError(addCommentBean.getStatus(), ResponseCode.valueOf(addCommentBean.getStatus()).getMessage());
                        }
                    }
                });
    }

    @Override
    public void addComment(String aId, String comment, LoadingDialog dialog) {
        // Sends acId and toUid as empty strings; every step after this matches the four-argument
        // overload.
        tenApi.addComment(aId,"","",comment)
                .compose(Transformer.<AddCommentBean>switchSchedulers(dialog))
                .subscribe(new CommonObserver<AddCommentBean>(dialog) {
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null){
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(),ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(AddCommentBean addCommentBean) {
                        // A refused comment has no data; it reaches showError instead.
                        if (mView!=null && addCommentBean.getStatus() == ResponseCode.SUCCESS.getCode()){
                            mView.onAddCommentResult(addCommentBean);
                        } else if (mView!=null){
                            mView.showError(addCommentBean.getStatus(), ResponseCode.valueOf(addCommentBean.getStatus()).getMessage());
                        }
                    }
                });
    }
}
