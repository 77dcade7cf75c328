/*
 * Pairs the view and presenter for a login by uuid and device details; the view gets a success
 * callback and a separate callback for the unbind status.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.login.bean.LoginBean;

public interface FastLoginContract {

    interface View extends BaseContract.BaseView {

        void onFastLoginSuccess(LoginBean loginBean);

        void onUnBind(LoginBean loginBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void fastLogin(String uuid, String deviceId, String deviceName, String type);
    }
}
