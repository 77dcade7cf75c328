/*
 * Fetches one page of the user's own comments through TenApi and hands the result to the attached
 * view. getMyComment builds the request, composes Transformer.switchSchedulers onto it and
 * subscribes a CommonObserver whose three hooks register the subscription, report failures and
 * deliver the MyCommentBean.
 */
package com.elvitro.tennews.ui.personal_page.comment.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.ui.personal_page.comment.bean.MyCommentBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MyCommentPresenter extends RxPresenter<MyCommentContract.View> implements MyCommentContract.Presenter<MyCommentContract.View> {
    TenApi tenApi;

    @Inject
    MyCommentPresenter(TenApi tenApi) {
        this.tenApi = tenApi;
    }

    @Override
    public void getMyComment(int aId,int acId) {
        tenApi.getMyComment(aId, acId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MyCommentBean>() {
                    @Override
                    protected void getDisposable(Disposable d) {
                        // Registers the subscription with the inherited addDisposable so this
                        // presenter tracks it.
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Failures always surface as the fixed HTTP_ERROR code and message; the
                        // errorMsg from CommonObserver is not passed on, and nothing is shown when
                        // no view is attached.
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    /**
                     * 请求成功
                     *
                     * @param myCommentBean 服务器返回的数据
                     */
                    @Override
                    protected void onSuccess(MyCommentBean myCommentBean) {
                        if (mView != null) {
                            mView.onMyComment(myCommentBean);
                        }
                    }
                });
    }

}
