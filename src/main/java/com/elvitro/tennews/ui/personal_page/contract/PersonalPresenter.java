/*
 * Loads one user's profile through TenApi.getUserInfo and shows it on the attached view as a
 * LoginBean. The same LoadingDialog object is handed both to Transformer.switchSchedulers and to
 * the CommonObserver, so the scheduling step and the observer share it. The observer's hooks
 * register the subscription, report errors and deliver the result.
 */
package com.elvitro.tennews.ui.personal_page.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.utils.LoadingDialog;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PersonalPresenter extends RxPresenter<PersonalContract.View> implements PersonalContract.Presenter<PersonalContract.View> {
    private TenApi mTenApi;

    @Inject
    PersonalPresenter(TenApi tenApi) {
        this.mTenApi = tenApi;
    }


    @Override
    public void getPersonalInfo(String userId, LoadingDialog loadingDialog) {
        mTenApi.getUserInfo(userId)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<LoginBean>(loadingDialog) {
                    @Override
                    protected void getDisposable(Disposable d) {
                        // Keeps the subscription in the presenter through the inherited
                        // addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            // This passes the observer's own error text with the HTTP_ERROR code.
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(LoginBean loginBean) {
                        // Delivery is skipped when no view is attached; unlike VotePresenter, the
                        // bean's status field is not checked before showing it.
                        if (mView != null) {
                            mView.showPersonalInfo(loginBean);
                        }
                    }
                });
    }
}
