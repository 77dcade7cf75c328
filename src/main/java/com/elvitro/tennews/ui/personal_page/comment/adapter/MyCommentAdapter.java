/*
 * Turns a list of comment records into rows. Each row shows the record's nick name, head image,
 * comment and creation time, beside its title and title image. The activity hands in the list
 * through setData and registers two click callbacks. onBindViewHolder wires each row so that a tap
 * on the row, or on its article area, reports the record and its position to the matching
 * callback. The list is stored by reference, so changes the activity makes to it are drawn after
 * the next setData.
 */
package com.elvitro.tennews.ui.personal_page.comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.personal_page.comment.bean.MyCommentBean;
import com.elvitro.tennews.utils.ImageLoad;
import com.elvitro.tennews.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.Holder> {

    Context context;
    List<MyCommentBean.MyComment> commentList;
    OnItemClickListener onItemClickListener;
    OnArticleClickListener onArticleClickListener;

    public MyCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference and redraws every row; passing null empties the view, since
     * getItemCount then returns 0.
     */
    public void setData(List<MyCommentBean.MyComment> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row itself later.
        return new Holder(View.inflate(context, R.layout.item_my_comment, null));
    }

    /**
     * Returns the adapter so the two setters can be chained.
     */
    public MyCommentAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public MyCommentAdapter setOnArticleClickListener(OnArticleClickListener onArticleClickListener) {
        this.onArticleClickListener = onArticleClickListener;
        return this;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Reads by position from the current list; getItemCount keeps position below its size.
        final MyCommentBean.MyComment bean = commentList.get(position);
        holder.mName.setText(bean.getNickName());
        holder.mMyComment.setText(bean.getComment());
        ImageLoad.loadQCircleHead(bean.getHeadUrl(), holder.myHeadPic);
        // The time text comes from the same creation date that the activity passes to the article
        // page.
        holder.mTime.setText(TimeUtils.getTime(bean.getAccreatedate()));
        holder.mOtherComment.setText(bean.getTitle());
        ImageLoad.loadImage(bean.getTitleurl(), holder.mOtherHeadPic);
        // New listeners are made on every bind and capture this bind's record and position; with
        // no callback set, the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(bean, position);
                }
            }
        });
        holder.llArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onArticleClickListener != null) {
                    onArticleClickListener.onClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null before the first setData, and counted as zero rows.
        return commentList == null ? 0 : commentList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_my_comment)
        TextView mMyComment;
        @BindView(R.id.tv_other_comment)
        TextView mOtherComment;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.iv_head_pic)
        SimpleDraweeView myHeadPic;
        @BindView(R.id.iv_other_head_pic)
        SimpleDraweeView mOtherHeadPic;
        @BindView(R.id.ll_article)
        LinearLayout llArticle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both interfaces have the same signature. The adapter calls this one for taps on the whole
     * row and OnArticleClickListener for taps on the article area.
     */
    public interface OnItemClickListener {
        void onClick(MyCommentBean.MyComment bean, int position);
    }

    public interface OnArticleClickListener {
        void onClick(MyCommentBean.MyComment bean, int position);
    }
}
