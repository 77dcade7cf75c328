/*
 * Shows the user's favourite articles in a pull-to-refresh list with paging, and lets the user
 * open an article or remove it from favourites. The activity asks CollectPresenter for a page, and
 * the presenter calls back showCollectList, deleteCollect or showError. mCurrentState tells
 * showCollectList whether to replace or append, and currentAId holds the last loaded article id,
 * which is the cursor for the next page. mCollectList is the one list shared with the adapter, so
 * positions from adapter clicks index it directly. When the list is empty, the placeholder view
 * takes the place of the refresh layout.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.utils.LoadingDialog;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 收藏
 */
public class CollectionActivity extends BaseActivity implements CollectContract.View {
    @BindView(R.id.collect_head)
    HeadPublicLayout mHeadPublicLayout;
    @BindView(R.id.rv_content)
    RecyclerView mContent;
    @BindView(R.id.collect_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_img)
    ImageView empty_img;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.view_list_empty)
    FrameLayout view_list_empty;
    @Inject
    CollectPresenter mCollectPresenter;
    private CollectionAdapter mCollectionAdapter;

    private List<CollectBean.DataBean> mCollectList;

    /**
     * These two states only decide whether showCollectList replaces the list or appends to it.
     */
    private final int TYPE_REFRESH = 0;
    private final int TYPE_LOAD_MORE = 1;
    private int mCurrentState = TYPE_REFRESH;
    /**
     * An empty string asks for the first page. Otherwise it holds the article id of the last
     * loaded item.
     */
    private String currentAId = "";
    /**
     * Set when a delete is requested and read when the server confirms it, so the confirmed delete
     * removes whatever sits at this index at that time.
     */
    private int deletePosition;

    @Override
    protected void requestLayout() {
        setContentView(R.layout.view_list);
        setTransparent(true, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        mHeadPublicLayout.setHeadTitle(getString(R.string.collection));
        mHeadPublicLayout.setButtonClickListener(this);
        mCollectPresenter.attachView(this);
        //SmartRefreshLayout
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnableAutoLoadmore(false);
        mRefreshLayout.autoRefresh();

        //图标及文字提示
        empty_img.setBackgroundResource(R.drawable.default_icon_mark);
        empty_text.setText(getString(R.string.empty_collections));
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(this);
        // The list must exist before any response arrives, since showCollectList clears and fills
        // it in place.
        mCollectList = new ArrayList<>();
        mCollectionAdapter = new CollectionAdapter(this);
        mContent.setLayoutManager(new LinearLayoutManager(this));
        mContent.setAdapter(mCollectionAdapter);
        refreshData();
    }

    @Override
    protected void initListener() {
        mHeadPublicLayout.setButtonClickListener(this);

        mCollectionAdapter.setOnUnCollectListener(new CollectionAdapter.onUnCollectListener() {
            @Override
            public void onClick(int position) {
                // Stored so deleteCollect can remove the same row once the server confirms. The
                // request sends the favourite record id (cId), not the article id.
                deletePosition = position;
                CollectBean.DataBean dataBean = mCollectList.get(position);
                mCollectPresenter.deleteCollect(dataBean.getCId() + "", mLoadingDialog);
            }
        });

        mCollectionAdapter.setListener(new CollectionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                CollectBean.DataBean dataBean = mCollectList.get(position);
                // Opens the detail screen with the article id as text and the item's update date.
                ArticleDetailActivity.toArticleDetail(CollectionActivity.this, dataBean.getAId() + "", dataBean.getUpdatedate());
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more appends the next page, which is requested with the last loaded article
                // id as its cursor.
                mCurrentState = TYPE_LOAD_MORE;
                mCollectPresenter.getCollectList(currentAId);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resetting the cursor to empty makes the next response replace the whole list.
        mCurrentState = TYPE_REFRESH;
        currentAId = "";
        mCollectPresenter.getCollectList(currentAId);
    }

    @Override
    public void showError(int code, String msg) {
        // Both indicators are finished because the error may answer either a refresh or a load
        // more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        showSnack(mContent, msg);
    }

    /**
     * ListView与空View 两者切换
     *
     * @param isEmpty true 空View   false ListView
     */
    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            view_list_empty.setVisibility(android.view.View.VISIBLE);
            mRefreshLayout.setVisibility(android.view.View.GONE);
        } else {
            view_list_empty.setVisibility(android.view.View.GONE);
            mRefreshLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void showCollectList(CollectBean collectBean) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        // Example: a refresh returns 10 items and a load more then returns 5. The list now holds
        // 15 items, and currentAId becomes the 15th item's article id.
        if (mCurrentState == TYPE_REFRESH) {
            mCollectList.clear();
            mCollectList.addAll(collectBean.getData());
        } else {
            mCollectList.addAll(collectBean.getData());
        }
        if (mCollectList.size() > 0) {
            // Appending an empty string turns the numeric id into the String the presenter call
            // takes.
            currentAId = mCollectList.get(mCollectList.size() - 1).getAId() + "";
            showEmptyView(false);
        } else {
            showEmptyView(true);
        }
        // The adapter receives this same list object, so later removals in deleteCollect change
        // its data directly.
        mCollectionAdapter.setCollectionList(mCollectList);
    }

    @Override
    public void deleteCollect(NormalBean normalBean) {
        mCollectList.remove(deletePosition);
        // A single notifyItemRemoved is enough because the adapter holds this same list, which is
        // already one item shorter.
        mCollectionAdapter.notifyItemRemoved(deletePosition);
        showSnack(mContent, getString(R.string.deleted));
        // Removing the last item shows the placeholder. The list view stays visible while items
        // remain.
        if (mCollectList.size() <= 0) {
            showEmptyView(true);
        }
    }

    @Override
    public void showCollectArticle(NormalBean normalBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCollectPresenter != null) {
            mCollectPresenter.detachView();
        }
    }
}
