/*
 * Declares the view and presenter sides of the favourites screen. The presenter fetches a list by
 * id, deletes one entry or adds an article, and reports each result back through the matching view
 * method.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.utils.LoadingDialog;

/**
 * 收藏
 */
public interface CollectContract {

    interface View extends BaseContract.BaseView {

        void showCollectList(CollectBean collectBean);

        void deleteCollect(NormalBean normalBean);

        void showCollectArticle(NormalBean normalBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getCollectList(String id);

        void deleteCollect(String cId, LoadingDialog loadingDialog);

        void collectArticle(String aId, LoadingDialog loadingDialog);
    }
}
