/*
 * Pairs a presenter that asks for a main-page article by id and number with a view that receives
 * either the resulting bean or an error.
 */
package com.elvitro.tennews.ui.main_page.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;

public interface MainArticleContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMainArticle(String aId,int number);
    }

    interface View extends BaseContract.BaseView {
        void showMainArticle(MainArticleBean mainArticleBean);

    }

}
