package com.elvitro.tennews.ui.article_detail.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.utils.LoadingDialog;

/**
 * 新闻详情的MVP契约类
 */

public interface ArticleDetailContract {

    /** 视图层接口
     */
    interface View extends BaseContract.BaseView {

        /**
         * Receives only the data part of the response, and is called only when the response status
         * equals the success code. Other statuses show nothing.
         */
        void showArticleInfo(ArticleDetailBean.DataBean dataBean);

        /**支持当前文章成功**/
        void showSupportArticle();
    }

    /**
     * Presenter层接口
     *
     * @param <T>
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**获取文章信息**/
        void getArticleInfo(String aId);

        /**支持某篇文章
         * @param aId         文章id
         * @param vote        支持否
         * @param loadingDialog 加载框
         */
        void supportArticle(String aId, String vote, LoadingDialog loadingDialog);
    }

}
