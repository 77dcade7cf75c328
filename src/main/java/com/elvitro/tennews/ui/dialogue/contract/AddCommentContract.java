/*
 * Pairs the add-comment view callback with a presenter that has two addComment overloads, each
 * taking a LoadingDialog that is passed on with the request.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.dialogue.bean.AddCommentBean;
import com.elvitro.tennews.utils.LoadingDialog;

public interface AddCommentContract {
    interface View extends BaseContract.BaseView{
        void onAddCommentResult (AddCommentBean addCommentBean);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void addComment(String aId,String acId,String toUid,String comment, LoadingDialog dialog);
        /**
         * Sends the same request as the four-argument form, with acId and toUid sent as empty
         * strings.
         */
        void addComment(String aId,String comment, LoadingDialog dialog);
    }
}
