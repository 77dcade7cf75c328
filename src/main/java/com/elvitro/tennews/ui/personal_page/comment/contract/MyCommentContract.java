package com.elvitro.tennews.ui.personal_page.comment.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.personal_page.comment.bean.MyCommentBean;

public interface MyCommentContract {
    interface View extends BaseContract.BaseView {
        void onMyComment(MyCommentBean myCommentBean);
    }

    /**
     * Requests the page of comments after the comment aId/acId (0, 0 for the first page); the
     * result is delivered through onMyComment.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMyComment(int aId,int acId);
    }
}
