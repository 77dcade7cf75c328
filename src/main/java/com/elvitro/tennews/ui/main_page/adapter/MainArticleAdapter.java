/*
 * Feeds a RecyclerView with article beans, choosing one of three row layouts per position and
 * filling it through the holder's setData. getItemViewType picks the type, onCreateViewHolder
 * creates the matching holder, and onBindViewHolder hands that position's bean to it. No rows
 * appear until setArticleBeanList supplies a list. Taps on the two article layouts go back out as
 * adapter positions through the listener given to setArticleClickListener.
 */
package com.elvitro.tennews.ui.main_page.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.utils.DateUtils;
import com.elvitro.tennews.utils.ImageLoad;
import com.elvitro.tennews.utils.ScreenUtil;
import com.elvitro.tennews.widget.CircleTurnView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.List;

public class MainArticleAdapter extends RecyclerView.Adapter<MainArticleHolder> {
    /**
     * These three values are the only view types getItemViewType returns, and onCreateViewHolder
     * switches on the same set.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_OTHERS = 2;
    private static final int TYPE_END = 3;
    /**
     * Held by reference, not copied, so edits to the caller's list reach the view only after
     * another setArticleBeanList or notify call.
     */
    private List<MainArticleBean.DataBean> mArticleBeanList;

    private OnMainArticleClickListener mArticleClickListener;

    public void setArticleBeanList(List<MainArticleBean.DataBean> articleBeanList) {
        mArticleBeanList = articleBeanList;
        // Rebinds every visible row, since nothing here tracks which items changed.
        notifyDataSetChanged();
    }

    public void setArticleClickListener(OnMainArticleClickListener articleClickListener) {
        mArticleClickListener = articleClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The position test runs before the type test. Position 22 gives TYPE_ONE even when its
        // bean has a type, position 5 with a null type gives TYPE_OTHERS, and position 5 with any
        // non-null type gives TYPE_END.
        MainArticleBean.DataBean articleBean = mArticleBeanList.get(position);
        // Every eleventh item gets the full-screen layout; items with a type show the vote circle
        return position % 11 == 0
                ? TYPE_ONE
                : articleBean.getType() == null
                ? TYPE_OTHERS
                : TYPE_END;
    }

    @Override
    public MainArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainArticleHolder holder = null;
        switch (viewType) {
            case TYPE_ONE:
                // Each layout resource must contain the ids its holder binds, or the bind in the
                // holder's constructor throws.
                holder = new ArticleOneViewHolder(parent, R.layout.item_main_article_one);
                break;
            case TYPE_OTHERS:
                holder = new ArticleOthersViewHolder(parent, R.layout.item_main_article_others);
                break;
            case TYPE_END:
                holder = new CircleViewHolder(parent, R.layout.item_main_article_circle);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(MainArticleHolder holder, int position) {
        // setData dispatches to the concrete holder created for this position's type, so each
        // layout fills only its own views.
        MainArticleBean.DataBean bean = mArticleBeanList.get(position);
        holder.setData(bean);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so the RecyclerView requests no positions and
        // getItemViewType never reads the null list.
        return mArticleBeanList == null ? 0 : mArticleBeanList.size();
    }

    /**
     * Lead row with image, label, title and subtitle; only this holder and ArticleOthersViewHolder
     * forward taps.
     */
    class ArticleOneViewHolder extends MainArticleHolder implements View.OnClickListener {

        @BindView(R.id.item_article_one)
        LinearLayout item_article_one;

        @BindView(R.id.item_article_one_rl_content)
        RelativeLayout mArticleImgLayout;
        @BindView(R.id.item_article_one_img)
        SimpleDraweeView mArticleImg;
        @BindView(R.id.item_article_one_type)
        TextView mArticleType;
        @BindView(R.id.item_article_one_title)
        TextView mArticleTitle;
        @BindView(R.id.item_article_one_summery)
        TextView mArticleSummery;

        public ArticleOneViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
            ButterKnife.bind(this, itemView);
            // The whole row's height is set to ScreenUtil.getScreenY() once, when the holder is
            // created, not on each bind.
            ViewGroup.LayoutParams parentParams = item_article_one.getLayoutParams();
            parentParams.height = ScreenUtil.getScreenY();
            item_article_one.setLayoutParams(parentParams);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mArticleImgLayout.getLayoutParams();
            // Multiplies before dividing so integer division loses only the fraction: a value of
            // 1080 gives 11880 / 16 = 742.
            params.height = ScreenUtil.getScreenX() * 11 / 16;
            mArticleImgLayout.setLayoutParams(params);

            item_article_one.setOnClickListener(this);
        }

        @Override
        public void setData(MainArticleBean.DataBean data) {
            super.setData(data);
            // The tint is applied on every bind, so a recycled view carries the same filter before
            // the new image loads.
            mArticleImg.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_translucent));
            ImageLoad.loadQNetImage(data.getTitleurl(), mArticleImg);
            mArticleTitle.setText(data.getTitle());
            // The label goes into the type view; no other layout here shows it.
            mArticleType.setText(data.getLabel());
            mArticleSummery.setText(data.getSubtitle());
        }

        @Override
        public void onClick(View v) {
            // The position is RecyclerView.NO_POSITION (-1) while the row is being removed or waits
            // for layout; such a tap is ignored.
            if (mArticleClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mArticleClickListener.onClick(getAdapterPosition());
            }
        }
    }

    class ArticleOthersViewHolder extends MainArticleHolder implements View.OnClickListener {

        @BindView(R.id.item_article_others)
        FrameLayout item_article_others;

        @BindView(R.id.item_article_others_img)
        SimpleDraweeView mArticleImg;
        @BindView(R.id.item_article_others_title)
        TextView mArticleTitle;
        @BindView(R.id.item_article_others_summery)
        TextView mArticleSummery;

        public ArticleOthersViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params = item_article_others.getLayoutParams();
            // A third of ScreenUtil.getScreenY(), e.g. 1920 gives 640, so these rows are a third
            // the height of the lead row.
            params.height = ScreenUtil.getScreenY() / 3;
            item_article_others.setLayoutParams(params);
            item_article_others.setOnClickListener(this);
        }

        @Override
        public void setData(MainArticleBean.DataBean data) {
            super.setData(data);
            mArticleImg.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_translucent));
            ImageLoad.loadQNetImage(data.getTitleurl(), mArticleImg);
            mArticleTitle.setText(data.getTitle());
            mArticleSummery.setText(data.getSubtitle());
        }

        @Override
        public void onClick(View v) {
            // Same guard as the lead row: a tap is dropped when no listener is set or the position
            // is NO_POSITION.
            if (mArticleClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mArticleClickListener.onClick(getAdapterPosition());
            }
        }
    }

    /**
     * Vote row showing a date badge, a fixed drawable and a ring of read count against count; no
     * click listener is set on it here.
     */
    class CircleViewHolder extends MainArticleHolder {

        @BindView(R.id.item_article_circle)
        RelativeLayout item_article_circle;

        @BindView(R.id.item_article_vote_img)
        SimpleDraweeView mArticleImg;
        @BindView(R.id.item_article_vote_progress)
        CircleTurnView mCircleProgress;
        @BindView(R.id.item_circle_vote_num)
        TextView mArticleVoteCount;
        @BindView(R.id.item_article_vote_month)
        TextView mArticleMonth;
        @BindView(R.id.item_article_vote_day)
        TextView mArticleDay;

        public CircleViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(MainArticleBean.DataBean data) {
            super.setData(data);
            Calendar calendar = DateUtils.stringToCalendar(data.getArticleTime());
            // Calendar.MONTH is zero-based, so March comes back as 2 and the +1 makes it 3. That
            // value goes to getTwoDigits, and a dot is appended before getMonthAbbreviation is
            // called.
            String month = DateUtils.getMonthAbbreviation(DateUtils.getTwoDigits(calendar.get(Calendar.MONTH) + 1) + ".");
            mArticleMonth.setText(month);
            mArticleDay.setText(String.valueOf(DateUtils.getTwoDigits(calendar.get(Calendar.DAY_OF_MONTH))));

            // Always shows the img_topic drawable; the bean's title image is not used in this
            // layout.
            ImageLoad.loadImageRes(getContext(), R.drawable.img_topic, mArticleImg);

            mCircleProgress.setMaxProgress(data.getCount());
            mCircleProgress.setCircleD(256f);
            mCircleProgress.setlineWidth(56f);
            mCircleProgress.setProgress(data.getReadCount());
            // The text reads both values back from the ring and truncates them to int. A read
            // count of 37 out of 100 becomes "37/100" inside the R.string.$$has_vote format.
            mArticleVoteCount.setText(String.format(getContext().getString(R.string.$$has_vote), (int) mCircleProgress.getProgress() + "/" + (int) mCircleProgress.getMaxProgress()));

        }
    }

    /**
     * Receives the adapter position of the tapped row, which indexes the list last passed to
     * setArticleBeanList.
     */
    public interface OnMainArticleClickListener {
        void onClick(int pos);
    }
}
