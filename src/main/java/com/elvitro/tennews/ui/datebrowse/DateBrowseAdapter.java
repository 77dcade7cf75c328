/*
 * Shows one row per article group: a date heading above a horizontally scrolling nested
 * RecyclerView fed by a HorizontalArticleAdapter. setArticleList takes a group list and a date
 * list of equal length and redraws everything. Tapping an article in a row opens
 * ArticleDetailActivity for it.
 */
package com.elvitro.tennews.ui.datebrowse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.utils.DateUtils;

import java.util.List;

public class DateBrowseAdapter extends RecyclerView.Adapter<DateBrowseAdapter.DateBrowseHolder> {

    private List<List<MainArticleBean.DataBean>> mLists;

    private List<Long> dateList;

    private Context mContext;

    private LayoutInflater mInflater;

    public DateBrowseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the passed lists themselves, not copies, so the caller's later edits appear after the
     * next notify.
     */
    public void setArticleList(List<List<MainArticleBean.DataBean>> articleList, List<Long> dateList) {
        mLists = articleList;
        this.dateList = dateList;
        notifyDataSetChanged();
    }

    @Override
    public DateBrowseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_date_browse, parent, false);
        return new DateBrowseHolder(view);
    }

    @Override
    public void onBindViewHolder(final DateBrowseHolder holder, int position) {
        // position indexes both mLists and dateList, which is why both lists need the same length
        // and order.
        final List<MainArticleBean.DataBean> list = mLists.get(position);
        //事件的时间
        long updateTime = dateList.get(position);
        //设置title
        holder.mDateText.setText(DateUtils.getDay(updateTime, "MM月dd日"));
        // Gets a new layout manager on every bind; one span laid out horizontally gives a single
        // scrolling line.
        holder.mDateRecyclerView.setLayoutManager(
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        HorizontalArticleAdapter mAdapter;
        // A recycled holder already carries a HorizontalArticleAdapter, which only this method
        // sets, so it is reused with the new group.
        if (holder.mDateRecyclerView.getAdapter() != null) {
            mAdapter = (HorizontalArticleAdapter) holder.mDateRecyclerView.getAdapter();
            mAdapter.setArticleList(list);
        } else {
            mAdapter = new HorizontalArticleAdapter(mContext);
            holder.mDateRecyclerView.setAdapter(mAdapter);
            mAdapter.setArticleList(list);
        }

        // Replaced on every bind so a click reads the group bound last. The inner position is the
        // index within that group, not the outer row.
        mAdapter.setHorizontalListener(new HorizontalArticleAdapter.OnHorizontalItemClickListener() {
            @Override
            public void onClick(int position) {
                MainArticleBean.DataBean data = list.get(position);
                ArticleDetailActivity.toArticleDetail(
                        mContext,
                        "" + data.getaId(),
                        data.getUpdatedate());
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero until the first setArticleList.
        return mLists == null ? 0 : mLists.size();
    }

    class DateBrowseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_datebrowse_daytext)
        TextView mDateText;

        @BindView(R.id.item_datebrowse_view)
        RecyclerView mDateRecyclerView;

        public DateBrowseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
