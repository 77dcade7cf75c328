/*
 * Declares a request for a comment list by id and the view callback that receives the parsed
 * CommentListBean.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.dialogue.bean.CommentListBean;

public interface DialogContract {
    interface View extends BaseContract.BaseView {
        void onCommentList(CommentListBean commentListBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCommentList(String acId);
    }
}
