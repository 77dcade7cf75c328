/*
 * Loads comments page by page through the injected presenter and shows them in a pull-to-refresh
 * list, or in an empty-state frame when there are none. A refresh asks for the first page with
 * zero ids, whether it comes from a pull or from returning to the screen. A load-more asks for the
 * page after the last comment shown, passing that comment's aId and acId as the cursor. The
 * presenter answers through onMyComment or showError. mCurrentState is set just before each
 * request and tells onMyComment whether to replace the list or append to it. Tapping a row opens
 * the dialog list, and tapping its article area opens the article detail.
 */
package com.elvitro.tennews.ui.personal_page.comment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.ui.dialogue.DialogListActivity;
import com.elvitro.tennews.ui.personal_page.comment.adapter.MyCommentAdapter;
import com.elvitro.tennews.ui.personal_page.comment.bean.MyCommentBean;
import com.elvitro.tennews.ui.personal_page.comment.contract.MyCommentContract;
import com.elvitro.tennews.ui.personal_page.comment.contract.MyCommentPresenter;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCommentActivity extends BaseActivity implements MyCommentContract.View {
    @BindView(R.id.collect_head)
    HeadPublicLayout mHeadPublicLayout;
    @BindView(R.id.rv_content)
    RecyclerView mContent;
    @BindView(R.id.collect_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_list_empty)
    FrameLayout view_list_empty;
    @BindView(R.id.empty_img)
    ImageView empty_img;
    @BindView(R.id.empty_text)
    TextView empty_text;

    /**
     * Values for mCurrentState; only the comparison with TYPE_LOAD_MORE in onMyComment reads them.
     */
    private final int TYPE_REFRESH = 0;
    private final int TYPE_LOAD_MORE = 1;

    @Inject
    MyCommentPresenter myCommentPresenter;
    /**
     * Set by each trigger right before it requests a page, so a reply is handled in the mode of
     * the most recent request.
     */
    private int mCurrentState = TYPE_REFRESH;
    private MyCommentAdapter adapter;
    /**
     * Last item of myCommentList after each non-empty reply; its two ids are the cursor for the
     * next load-more.
     */
    MyCommentBean.MyComment lastComment;
    /**
     * True while the last reply held at least 10 items; a reply with null data leaves it
     * unchanged.
     */
    boolean hasMore = true;
    /**
     * Null until the first reply. After a refresh it is the very list handed to the adapter, so a
     * load-more appends to the adapter's list in place.
     */
    List<MyCommentBean.MyComment> myCommentList;

    @Override
    protected void requestLayout() {
        setContentView(R.layout.view_list);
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
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Auto load-more is off, so later pages load only on an explicit pull-up.
        mRefreshLayout.setEnableAutoLoadmore(false);
        mRefreshLayout.autoRefresh();
        mHeadPublicLayout.setHeadTitle(getString(R.string.my_comment));
        mHeadPublicLayout.setButtonClickListener(this);
        empty_img.setBackgroundResource(R.drawable.default_icon_comment);
        empty_text.setText(getString(R.string.empty_comment));
        // A single-column vertical staggered grid, which lays rows out like a plain vertical list.
        mContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MyCommentAdapter(this);
        mContent.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the presenter field is null. Each return to the screen reloads the first
        // page and resets the mode, so the reply replaces the list instead of appending to it.
        if (myCommentPresenter != null) {
            // Zero ids, as in refreshComments, instead of the last comment's ids.
            mCurrentState = TYPE_REFRESH;
            myCommentPresenter.getMyComment(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded like onResume, since detachView needs the injected presenter.
        if (myCommentPresenter != null) {
            myCommentPresenter.detachView();
        }
    }

    @Override
    protected void initData() {
        // Registers this activity as the presenter's view, the target of onMyComment and
        // showError.
        myCommentPresenter.attachView(this);
    }

    @Override
    protected void initListener() {
        // The setters return the adapter, so both listeners are set in one chain; string
        // concatenation turns the numeric ids into text for the target screens.
        adapter.setOnItemClickListener(new MyCommentAdapter.OnItemClickListener() {
            @Override
            public void onClick(MyCommentBean.MyComment bean, int position) {
                //跳转聊列表
                DialogListActivity.toDialogList(MyCommentActivity.this,null,bean.getAId() + "",bean.getAcId() + "");
            }
        }).setOnArticleClickListener(new MyCommentAdapter.OnArticleClickListener() {
            @Override
            public void onClick(MyCommentBean.MyComment bean, int position) {
                //跳转文章详情页
                ArticleDetailActivity.toArticleDetail(MyCommentActivity.this, bean.getAId() + "",bean.getAccreatedate());
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The mode is switched even when nothing is fetched. With no more pages, the
                // indicator is closed at once with success. Otherwise lastComment supplies the
                // cursor: after a first page of 10, the request carries the tenth item's aId and
                // acId.
                mCurrentState = TYPE_LOAD_MORE;
                if (hasMore) {
                    myCommentPresenter.getMyComment(lastComment.getAId(), lastComment.getAcId());
                } else {
                    mRefreshLayout.finishLoadmore(true);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // refreshComments does not set the mode itself, so it has to be set here first.
                mCurrentState = TYPE_REFRESH;
                refreshComments();
            }
        });
    }


    /**
     * Does not touch mCurrentState, so a call made outside the refresh listener is handled in
     * whatever mode was last set.
     */
    public void refreshComments() {
        myCommentPresenter.getMyComment(0, 0);
    }

    @Override
    public void showError(int code, String msg) {
        // Only shows the message; the code is ignored and the list stays as it was.
        showToast(msg);
    }

    @Override
    public void onMyComment(MyCommentBean myCommentBean) {
        // Both indicators are closed, whichever mode made the request.
        mRefreshLayout.finishLoadmore(true);
        mRefreshLayout.finishRefresh();
        // Load-more appends the new page and sets the same list on the adapter again, which
        // redraws all rows.
        if (mCurrentState == TYPE_LOAD_MORE) {
            if (myCommentBean.getData() != null) {
                this.myCommentList.addAll(myCommentBean.getData());
                // A page of 10 or more keeps hasMore true. A shorter page, for example 4 items,
                // marks the end, and later pull-ups just close the indicator.
                if (myCommentBean.getData().size() >= 10) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
            adapter.setData(this.myCommentList);
        } else {
            // A null list counts as empty.
            this.myCommentList = myCommentBean.getData() != null ? myCommentBean.getData()
                    : new ArrayList<MyCommentBean.MyComment>();
            if (myCommentBean.getData() != null) {
                if (myCommentBean.getData().size() >= 10) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
            adapter.setData(this.myCommentList);
        }
        // The cursor is taken from the whole list, so appending 4 items to 10 makes the fourteenth
        // item lastComment. An empty list shows the empty frame and hides the whole refresh
        // layout.
        if (this.myCommentList.size() > 0) {
            lastComment = this.myCommentList.get(this.myCommentList.size() - 1);
            showEmptyView(false);
        } else {
            showEmptyView(true);
        }
    }

    /**
     * Each branch shows one of the empty frame and the refresh layout and hides the other, so they
     * are never visible together.
     */
    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            view_list_empty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            view_list_empty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
