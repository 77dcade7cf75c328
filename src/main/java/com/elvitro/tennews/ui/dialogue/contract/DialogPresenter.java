/*
 * Loads a comment list through TenApi and passes it to the view. The raw JSONObject reply goes to
 * HttpStatusUtils.onStatus, which calls back with either a CommentListBean or an error status and
 * message. A transport failure prints its stack trace and shows the fixed HTTP_ERROR code and
 * message. The subscription is registered with addDisposable once subscribe returns.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.HttpStatusUtils;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.dialogue.bean.CommentListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.json.JSONObject;

public class DialogPresenter extends RxPresenter<DialogContract.View> implements DialogContract.Presenter<DialogContract.View> {
    /**
     * Package-private field, set once by the injected constructor.
     */
    TenApi tenApi;

    @Inject
    DialogPresenter(TenApi tenApi) {
        this.tenApi = tenApi;
    }

    @Override
    public void getCommentList(String acId) {
        Disposable disposable = tenApi.getCommentLists(acId)
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(@NonNull JSONObject jsonObject) throws Exception {
                        // Parsing runs even when no view is set, because the mView checks sit
                        // inside each callback here.
                        HttpStatusUtils.onStatus(jsonObject, CommentListBean.class, new HttpStatusUtils.OnStatusListener() {
                            @Override
                            public void onSuccess(Object object) {
                                if (null != mView) {
                                    // The cast depends on onStatus building the
                                    // CommentListBean.class type passed to it.
                                    mView.onCommentList((CommentListBean) object);
                                }
                            }

                            @Override
                            public void onError(int status, String msg) {
                                if (null != mView) {
                                    mView.showError(status, msg);
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (null != mView) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }
                });
        // Keeps the subscription in the presenter; each getCommentList call adds another one.
        addDisposable(disposable);
    }
}
