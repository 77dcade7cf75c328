/*
 * Sends a report for the given id through TenApi.articleReport and passes the result to the view.
 * The call goes through Transformer.switchSchedulers and a CommonObserver, both given the caller's
 * LoadingDialog, and the subscription is registered with addDisposable. A transport failure shows
 * the fixed HTTP_ERROR pair. A refused report is shown with the message that ResponseCode.valueOf
 * gives for its status.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.utils.LoadingDialog;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ReportPresenter extends RxPresenter<ReportContract.View> implements ReportContract.Presenter<ReportContract.View> {
    /**
     * Package-private field, set once by the injected constructor.
     */
    TenApi tenApi;

    @Inject
    ReportPresenter(TenApi tenApi) {
        this.tenApi = tenApi;
    }

    @Override
    public void report(int toId, LoadingDialog dialog) {
        // The second and third arguments are always 1 and null here; only toId changes between
        // calls.
        tenApi.articleReport(toId, 1, null)
                .compose(Transformer.<NormalBean>switchSchedulers(dialog))
                .subscribe(new CommonObserver<NormalBean>(dialog) {
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // errorMsg is ignored, and the view gets the fixed HTTP_ERROR code and
                        // message instead.
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(NormalBean normalBean) {
                        // Only an accepted report is shown as done; a refusal reaches showError.
                        if (mView != null && normalBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            mView.onReportResult(normalBean);
                        } else if (mView != null) {
                            mView.showError(normalBean.getStatus(), ResponseCode.valueOf(normalBean.getStatus()).getMessage());
                        }
                    }
                });
    }
}
