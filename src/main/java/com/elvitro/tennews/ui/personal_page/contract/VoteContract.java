/*
 * Declares the vote screen's view and presenter pair: one request loads a vote list as a
 * MainArticleBean, and the other loads vote counts as a VoteNumberBean.
 */
package com.elvitro.tennews.ui.personal_page.contract;

import com.elvitro.tennews.base.BaseContract;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.ui.personal_page.bean.VoteNumberBean;

public interface VoteContract {
    interface View extends BaseContract.BaseView {
        void showVoteListData(MainArticleBean mainArticleBean);

        void showVoteNumber(VoteNumberBean voteNumberBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * aId and support are passed unchanged to TenApi.getVoteList; the result arrives through
         * showVoteListData.
         */
        void getVoteList(String aId,String support);

        /**
         * Takes no arguments; the result arrives through showVoteNumber.
         */
        void getVoteNumber();
    }
}
