/*
 * Pairs the view and presenter for a login by phone number and verification code with device
 * details; success reaches the view as a LoginBean.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.login.bean.LoginBean;

public interface LoginContract {

    interface View extends BaseContract.BaseView {
        void onFastLoginSuccess(LoginBean loginBean);
    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void login(String phone, String verifyCode, String deviceId, String deviceName);

    }

}
