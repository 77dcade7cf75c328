/*
 * Pairs the view and presenter for requesting a verification code for a phone number; the view
 * receives the VerifyBean when the request succeeds.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.login.bean.VerifyBean;

public interface VerifyContract {
    interface View extends BaseContract.BaseView {

        void onGetCodeResult(VerifyBean verifyBean);


    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 获取验证码
         *
         * @param phone 手机号码
         */
        void getVerifyCode(String phone);
    }
}
