/*
 * Declares the light and clear-light requests for one comment id, with a separate view callback
 * for each reply plus the inherited error path.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.dialogue.bean.CommentLightBean;

public interface CommentLightContract {
    interface View extends BaseContract.BaseView {
        void onLightResult(CommentLightBean commentLightBean);
        void onClearResult(CommentLightBean commentLightBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void light(String acId);

        void clearLight(String acId);
    }
}
