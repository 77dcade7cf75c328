/*
 * Declares a report request for one target id, which takes a LoadingDialog, and the view callback
 * that receives its NormalBean reply.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.utils.LoadingDialog;

public interface ReportContract {
    interface View extends BaseContract.BaseView {
        void onReportResult(NormalBean normalBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void report(int toId, LoadingDialog dialog);
    }
}
