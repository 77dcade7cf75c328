/*
 * Shows articles from MainArticlePresenter in a vertical list, with pull-to-refresh and pull-up
 * load-more; each row holds up to ten articles. refreshData and the load-more listener set
 * mCurrentState and call getMainArticle. showMainArticle receives the answer and reads that state
 * to replace or extend the row groups. It then rebuilds one date per row and passes both lists to
 * DateBrowseAdapter.
 */
package com.elvitro.tennews.ui.datebrowse;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.ui.main_page.contract.MainArticleContract;
import com.elvitro.tennews.ui.main_page.contract.MainArticlePresenter;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.google.common.collect.Lists;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//按日浏览新闻
public class DateBrowseActivity extends BaseActivity
        implements MainArticleContract.View {

    /**
     * DateBrowseActivity_ViewBinding assigns these fields directly, so they must stay non-private;
     * the same holds for mArticlePresenter and DateBrowseActivity_MembersInjector.
     */
    @BindView(R.id.date_browse_head)
    HeadPublicLayout mHeadPublicLayout;

    @BindView(R.id.date_browse_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.date_browse_recycler_view)
    RecyclerView mDateRecyclerView;

    private DateBrowseAdapter mDateBrowseAdapter;

    @Inject
    MainArticlePresenter mArticlePresenter;

    /**
     * Empty string asks for the first page. showMainArticle later replaces it with the aId of the
     * last article in the latest response, and load-more sends that value back.
     */
    private String currentAid = "";
    //每页数量
    private int pageSize = 20;
    /**
     * One entry per row: consecutive runs of at most ten articles, in response order.
     */
    private List<List<MainArticleBean.DataBean>> mMainArticleBeanList;
    //所有的列表 用来装日期的
    private List<Long> dateList;

    private final int TYPE_REFRESH = 0;

    private final int TYPE_LOAD_MORE = 1;

    /**
     * Set just before each getMainArticle call; showMainArticle reads it to choose between
     * clearing and appending.
     */
    private int mCurrentState = TYPE_REFRESH;

    public static void toDateBrowse(BaseActivity activity) {
        Intent intent = new Intent(activity, DateBrowseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_date_browse);
        setTransparent(true, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        mHeadPublicLayout.setButtonClickListener(this);
        mHeadPublicLayout.setHeadTitle(getString(R.string.date_browse_title));

        // The presenter comes from setupActivityComponent, so injection must already have run
        // here.
        mArticlePresenter.attachView(this);

        // The list stays in place while the header slides. Load-more starts only when the user
        // pulls up, not when the list reaches its end.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnableAutoLoadmore(false);


    }

    @Override
    protected void initData() {
        mMainArticleBeanList = new ArrayList<>();
        dateList = new ArrayList<>();

        mDateBrowseAdapter = new DateBrowseAdapter(this);
        mDateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDateRecyclerView.setAdapter(mDateBrowseAdapter);

        refreshData();
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();

            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // currentAid is left as the last response set it, so this request continues after
                // the last article shown.
                mCurrentState = TYPE_LOAD_MORE;
                mArticlePresenter.getMainArticle(currentAid, pageSize);
            }
        });
    }

    /**
     * Resets both state and aId so the answer replaces everything. Without clearing currentAid, a
     * pull-to-refresh would ask for the page after the last one loaded.
     */
    private void refreshData() {
        mCurrentState = TYPE_REFRESH;
        currentAid = "";
        mArticlePresenter.getMainArticle(currentAid, pageSize);
    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showMainArticle(MainArticleBean mainArticleBean) {
        // Both are called whichever request was made, so any running header or footer animation
        // stops.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();

        if (mCurrentState == TYPE_REFRESH) {
            mMainArticleBeanList.clear();
            // Lists.partition cuts the page into consecutive groups of ten: 20 articles give two
            // groups, 25 would give 10, 10 and 5, and an empty page adds none.
            mMainArticleBeanList.addAll(Lists.partition(mainArticleBean.getData(), 10));
        } else {
            mMainArticleBeanList.addAll(Lists.partition(mainArticleBean.getData(), 10));
        }

        //记录每个事件的日期
        dateList.clear();
        // Rebuilt from all groups after every response, so dateList.get(i) always belongs to group
        // i. Partition yields no empty group, so get(0) always finds an article.
        for (int i = 0; i < mMainArticleBeanList.size(); i++) {
            long updateDate = mMainArticleBeanList.get(i).get(0).getUpdatedate();
            dateList.add(updateDate);
        }

        // An empty page leaves currentAid unchanged, so the next load-more repeats the same
        // request.
        if (mainArticleBean.getData().size() > 0) {
            currentAid = "" + mainArticleBean.getData().get(mainArticleBean.getData().size() - 1).getaId();
        }


        mDateBrowseAdapter.setArticleList(mMainArticleBeanList, dateList);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mArticlePresenter != null) {
            mArticlePresenter.detachView();
        }
    }

}
