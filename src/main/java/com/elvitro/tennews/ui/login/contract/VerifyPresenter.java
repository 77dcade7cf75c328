/*
 * Requests a verification code for a phone number through TenApi and routes the JSON reply through
 * HttpStatusUtils.onStatus with VerifyBean.class. The listener's onSuccess hands the cast
 * VerifyBean to onGetCodeResult, and onError forwards the server's code and message to showError.
 * A failed request reports the fixed HTTP_ERROR code and message instead, and the subscription
 * goes to addDisposable.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.HttpStatusUtils;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.login.bean.VerifyBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.json.JSONObject;

public class VerifyPresenter extends RxPresenter<VerifyContract.View> implements VerifyContract.Presenter<VerifyContract.View> {

    TenApi tenApi;

    @Inject
    VerifyPresenter(TenApi tenApi) {
        this.tenApi = tenApi;
    }

    @Override
    public void getVerifyCode(String phone) {
        Disposable disposable = tenApi.getVerifyCode(phone)
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(@NonNull JSONObject jsonObject) throws Exception {
                        // Nothing is parsed or reported while mView is null, so a reply that
                        // arrives with no view is dropped.
                        if (mView != null) {
                            HttpStatusUtils.onStatus(jsonObject, VerifyBean.class,
                                    new HttpStatusUtils.OnStatusListener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            mView.onGetCodeResult((VerifyBean) object);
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
                        // Whatever the throwable, the view sees the same HTTP_ERROR pair; only the
                        // printed stack trace keeps the cause.
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }
                });
        addDisposable(disposable);
    }
}
