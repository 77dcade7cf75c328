/*
 * Shows one paged list of voted articles, support or against, taken from the "voteType" argument.
 * Data comes from the injected VotePresenter, which calls back showVoteListData or showError.
 * Pull-to-refresh and load-more share one request path, and two fields guide how each reply is
 * merged: mCurrentType tells whether to replace or append, and currentAid carries the id of the
 * last article loaded, which the next page request uses. An empty list swaps the refresh layout
 * for a placeholder view.
 */
package com.elvitro.tennews.ui.personal_page.support_against;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseFragment;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerFragmentComponent;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.ui.personal_page.bean.VoteNumberBean;
import com.elvitro.tennews.ui.personal_page.contract.VoteContract;
import com.elvitro.tennews.ui.personal_page.contract.VotePresenter;
import com.elvitro.tennews.ui.personal_page.support_against.adapter.VoteListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VoteListFragment extends BaseFragment implements VoteContract.View{


    @Inject
    VotePresenter mVotePresenter;

    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_img)
    ImageView empty_img;

    @BindView(R.id.empty_text)
    TextView empty_text;

    @BindView(R.id.view_list_empty)
    FrameLayout view_list_empty;

    private VoteListAdapter mVoteListAdapter;
    private List<MainArticleBean.DataBean> mArticleList;

    private String voteType;

    /**
     * The type travels in the arguments Bundle and not in a constructor, so it is still there when
     * the framework recreates the fragment.
     */
    public static VoteListFragment getInstance(String  voteType){
        VoteListFragment fragment = new VoteListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("voteType",voteType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerFragmentComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        // The view is attached before any request starts, so replies have somewhere to go.
        mVotePresenter.attachView(this);

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnableAutoLoadmore(false);
        // Pull-to-refresh is triggered in code as well, so the refresh listener can fire a request
        // on top of the one in initData.
        mRefreshLayout.autoRefresh();

        empty_img.setBackgroundResource(R.drawable.default_icon_vote);
        empty_text.setText(getString(R.string.empty_vote));
    }



    @Override
    protected void initData() {
        // Reads the key written by getInstance. If the fragment was built without that factory,
        // getArguments() has no such Bundle.
        voteType = getArguments().getString("voteType");
        mArticleList = new ArrayList<>();
        mVoteListAdapter = new VoteListAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mVoteListAdapter);
        refreshData();
    }

    private void refreshData(){
        // An empty cursor asks for the first page; load-more instead passes the last id seen.
        currentAid = "";
        mVotePresenter.getVoteList(currentAid,voteType);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The mode is set before the request, so the reply clears the list rather than
                // appending to it.
                mCurrentType = TYPE_REFRESH;
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mCurrentType = TYPE_LOAD_MORE;
                // currentAid is left as it is here, so the request continues after the last
                // article already shown.
                mVotePresenter.getVoteList(currentAid,voteType);
            }
        });

        mVoteListAdapter.setVoteItemClickListener(new VoteListAdapter.OnVoteItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions index mArticleList, which holds the same items, in the same order, as
                // the last list given to the adapter.
                MainArticleBean.DataBean bean = mArticleList.get(position);
                ArticleDetailActivity.toArticleDetail(getContext(),bean.getaId()+"",bean.getUpdatedate());
            }
        });

    }

    @Override
    public void showError(int code, String msg) {
        // The gesture that started the failed request ends too.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        showSnack(mRecyclerView,msg);
    }

    @Override
    public void showVoteNumber(VoteNumberBean data) {

    }

    /**
     * A field initializer, so it is "" before any method runs, even though it is declared below
     * them.
     */
    private String currentAid = "";
    private final int TYPE_REFRESH = 0;
    private final int TYPE_LOAD_MORE = 1;
    /**
     * Starts as refresh, so the first reply replaces the list even before any listener has set a
     * mode.
     */
    private int mCurrentType = TYPE_REFRESH;

    @Override
    public void showVoteListData(MainArticleBean mainArticleBean) {

        // Both are finished whichever gesture is running, because a reply does not say which kind
        // of request it answers.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();

        // Refresh replaces the list and load-more appends to it. For example, 10 items plus a
        // load-more page of 5 gives 15.
        if (mCurrentType == TYPE_REFRESH) {

            mArticleList.clear();
            mArticleList.addAll(mainArticleBean.getData());

        } else {

            mArticleList.addAll(mainArticleBean.getData());
        }
        // The cursor moves only when the page has items. For a page with aIds 50, 49 and 48 it
        // becomes "48"; an empty page keeps the old cursor.
        if (mainArticleBean.getData().size() > 0) {
            currentAid = "" + mainArticleBean.getData().get(mainArticleBean.getData().size() - 1).getaId();
        }
        mVoteListAdapter.setArticleList(mArticleList);


        // The placeholder depends on the merged list, not on this page. An empty load-more page
        // after earlier items still shows the list.
        if(mArticleList.size()>0){

            showEmptyView(false);

        }else {

            showEmptyView(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if injection never ran, so detaching only happens when a presenter
        // exists.
        if (mVotePresenter != null) {
            mVotePresenter.detachView();
        }
    }

    private void showEmptyView(boolean isEmpty) {
        if(isEmpty){
            view_list_empty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }else {
            view_list_empty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);

        }
    }

}
