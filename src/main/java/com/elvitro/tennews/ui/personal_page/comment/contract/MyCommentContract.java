package com.elvitro.tennews.ui.personal_page.comment.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.personal_page.comment.bean.MyCommentBean;

public interface MyCommentContract {
    interface View extends BaseContract.BaseView {
        void onMyComment(MyCommentBean myCommentBean);
    }

    /**
     * Requests comments for the range start to end; the result is delivered through onMyComment.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMyComment(int start,int end);
    }
}
