/*
 * Sends a phone and verification-code login through TenApi and passes the JSON reply to
 * HttpStatusUtils.onStatus with LoginBean.class and a listener. The listener's onSuccess casts the
 * result for onFastLoginSuccess, and its onError forwards the code and message to showError. A
 * failed request gets the fixed HTTP_ERROR code and message instead, and the subscription is
 * registered with addDisposable.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.HttpStatusUtils;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.login.bean.LoginBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.json.JSONObject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter<LoginContract.View> {

    TenApi tenApi;

    @Inject
    LoginPresenter(TenApi tenApi) {
        this.tenApi = tenApi;
    }

    @Override
    public void login(String phone, String verifyCode, String deviceId, String deviceName) {
        Disposable disposable = tenApi.fastLogin(phone, verifyCode, deviceId, deviceName)
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(@NonNull JSONObject jsonObject) throws Exception {
                        if (mView != null) {
                            // The status decision is left to HttpStatusUtils, and this listener
                            // has no unbind branch, unlike the uuid login's handling.
                            HttpStatusUtils.onStatus(jsonObject, LoginBean.class,
                                    new HttpStatusUtils.OnStatusListener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            // The cast relies on onStatus passing an object of the
                                            // class given as its second argument.
                                            mView.onFastLoginSuccess((LoginBean) object);
                                        }

                                        @Override
                                        public void onError(int code, String msg) {
                                            mView.showError(code, msg);
                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }
                });
        addDisposable(disposable);
    }
}
