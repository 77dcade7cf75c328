/*
 * Declares a single delete request for a comment id, which takes the LoadingDialog first, and the
 * view callback that receives its DelCommentBean reply.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.dialogue.bean.DelCommentBean;
import com.elvitro.tennews.utils.LoadingDialog;

public interface DelCommentContract {
    interface View extends BaseContract.BaseView {
        void onDelCommentResult(DelCommentBean delCommentBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void delComment(LoadingDialog dialog, String acId);
    }
}
