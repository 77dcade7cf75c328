/*
 * Displays a list of articles as title-and-image items and reports taps by position through
 * OnHorizontalItemClickListener. DateBrowseAdapter gives each instance one group with
 * setArticleList and sets the listener. Each ViewHolder forwards clicks on its container to
 * whichever listener is set at click time.
 */
package com.elvitro.tennews.ui.datebrowse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.utils.ImageLoad;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

//横向滚动的新闻列表
public class HorizontalArticleAdapter
        extends RecyclerView.Adapter<HorizontalArticleAdapter.ViewHolder> {

    private List<MainArticleBean.DataBean> mArticleList;

    private LayoutInflater mInflater;

    private OnHorizontalItemClickListener mHorizontalListener;

    public HorizontalArticleAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the caller's list by reference and redraws all items.
     */
    public void setArticleList(List<MainArticleBean.DataBean> articleList) {
        mArticleList = articleList;
        notifyDataSetChanged();
    }

    /**
     * Read when a click happens, so replacing it also affects items already on screen.
     */
    public void setHorizontalListener(OnHorizontalItemClickListener horizontalListener) {
        mHorizontalListener = horizontalListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_article_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused, so title and image are set on every bind to overwrite what a
        // recycled holder showed.
        MainArticleBean.DataBean bean = mArticleList.get(position);
        holder.mArticleTitle.setText(bean.getTitle());
        ImageLoad.loadQNetImage(bean.getTitleurl(), holder.mArticleImg);
    }

    @Override
    public int getItemCount() {
        // Counts the list from setArticleList, so one must have been set before the list is laid
        // out.
        return mArticleList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_article_h_img)
        SimpleDraweeView mArticleImg;

        @BindView(R.id.item_article_h_title)
        TextView mArticleTitle;

        @BindView(R.id.item_ll_article_h)
        LinearLayout item_ll_article_h;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder. The position is looked up on each click rather than
            // stored, because a recycled holder shows a different item.
            item_ll_article_h.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position at click time. RecyclerView reports NO_POSITION (-1) for an item that is
            // being removed or is waiting for layout; such a tap is ignored.
            if (mHorizontalListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mHorizontalListener.onClick(getAdapterPosition());
            }
        }
    }

    /**
     * position is the item's index in the list passed to setArticleList.
     */
    public interface OnHorizontalItemClickListener {
        void onClick(int position);
    }
}
