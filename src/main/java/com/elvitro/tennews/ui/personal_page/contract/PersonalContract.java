/*
 * Declares the personal-page view and presenter pair: the presenter loads a user's info by userId,
 * and the view receives it as a LoginBean.
 */
package com.elvitro.tennews.ui.personal_page.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.utils.LoadingDialog;

public interface PersonalContract {
    interface View extends BaseContract.BaseView {
        void showPersonalInfo(LoginBean loginBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getPersonalInfo(String userId, LoadingDialog loadingDialog);
    }
}
