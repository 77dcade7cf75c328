/*
 * Sends a uuid login request through TenApi and routes the JSON reply to the view by status code.
 * fastLogin subscribes to the request, parses the reply into a LoginBean with Gson, and picks one
 * of three view calls from its status. Network or stream failures reach the error consumer
 * instead, which reports the fixed HTTP_ERROR code and message. Each subscription is handed to
 * addDisposable in the base presenter.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.json.JSONObject;

public class FastLoginPresenter extends RxPresenter<FastLoginContract.View> implements FastLoginContract
        .Presenter<FastLoginContract.View> {

    private TenApi tenApi;

    @Inject
    FastLoginPresenter(TenApi tenApi) {
        this.tenApi = tenApi;
    }

    @Override
    public void fastLogin(String uuid, String deviceId, String deviceName, String type) {
        Disposable disposable = tenApi.fastLoginUUid(uuid, deviceId, deviceName, type)
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(@NonNull JSONObject jsonObject) throws Exception {
                        // The reply is dropped when mView is null, so no parsing or callback
                        // happens without a view.
                        if (mView != null) {
                            // The response is parsed here rather than through HttpStatusUtils.
                            // SUCCESS and SYS_UNBIND have their own callbacks; any other status
                            // reaches showError with the server's message.
                            LoginBean loginInfo = new Gson().fromJson(jsonObject.toString(),
                                    LoginBean
                                            .class);
                            if (loginInfo.getStatus() == ResponseCode.SUCCESS.getCode()) {
                                mView.onFastLoginSuccess(loginInfo);
                            } else if (loginInfo.getStatus() == ResponseCode.SYS_UNBIND.getCode()) {
                                mView.onUnBind(loginInfo);
                            } else {
                                // The message is read from the raw JSON with optString, so a reply
                                // without a msg key does not throw here.
                                mView.showError(loginInfo.getStatus(), jsonObject.optString("msg"));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The stack trace is printed, but the view only gets the generic
                        // HTTP_ERROR pair, so the throwable's own message never reaches it.
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }
                });
        addDisposable(disposable);
    }
}
