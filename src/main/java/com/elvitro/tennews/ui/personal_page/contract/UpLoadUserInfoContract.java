/*
 * Declares the profile-edit view and presenter pair: the presenter updates the nickname and avatar
 * and uploads an image file, and the view receives a LoginBean for the update and a QiniuBean for
 * the upload.
 */
package com.elvitro.tennews.ui.personal_page.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.personal_page.bean.QiniuBean;

public interface UpLoadUserInfoContract {
    interface View extends BaseContract.BaseView {
        void showUpLoadUserInfo(LoginBean loginBean);

        void upLoadImageResult(QiniuBean qiniuBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void upLoadUserInfo(String nickName, String avatar);

        /**
         * filePath is a local file; the upload result arrives through upLoadImageResult.
         */
        void uploadImage(String filePath);
    }
}
