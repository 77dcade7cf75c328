/*
 * Renders LocalPushBean rows for a RecyclerView and turns row taps and long presses into
 * position-based callbacks. setMessageList keeps the caller's list rather than a copy, so removals
 * the owner makes stay in step once it calls notifyItemRemoved. On every touch, each Holder
 * records the raw coordinates in the adapter-wide mRawX and mRawY, and a following long press
 * reports them so the listener can place a popup at the finger. Rows are bound by type: 100 shows
 * the reply hint with the comment, and 101 shows the lit_you_comment hint with the comment hidden.
 */
package com.elvitro.tennews.ui.personal_page.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvitro.tennews.R;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.utils.ImageLoad;
import com.elvitro.tennews.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {

    private Context context;
    private List<LocalPushBean> mLocalPushBeanList;

    /**
     * Holds the given list itself, so a caller that later changes it must notify the adapter of
     * the change.
     */
    public void setMessageList(List<LocalPushBean> localPushBeanList) {
        mLocalPushBeanList = localPushBeanList;
        notifyDataSetChanged();
    }

    private OnItemClickListener listener;
    /**
     * Shared by every holder: the last touch on any row overwrites them, and onLongClick reads
     * them after the touch that started the press.
     */
    private float mRawX;
    private float mRawY;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row's root layout parameters are not resolved
        // against the RecyclerView.
        return new Holder(View.inflate(context, R.layout.item_message, null));
    }

    @Override
    public void onBindViewHolder(MessageListAdapter.Holder holder, int position) {
        LocalPushBean localPushBean = mLocalPushBeanList.get(position);
        // Types other than 100 and 101 set neither the hint text nor the comment visibility, so a
        // recycled holder keeps whatever its last row set.
        if (localPushBean.getType() == 100) {
            holder.tv_push_type_hint.setText(context.getString(R.string.replay_you));
            holder.mOtherComment.setVisibility(View.VISIBLE);
            holder.mOtherComment.setText(localPushBean.getComment());
        } else if (localPushBean.getType() == 101) {
            holder.tv_push_type_hint.setText(context.getString(R.string.lit_you_comment));
            holder.mOtherComment.setVisibility(View.GONE);
        }

        ImageLoad.loadQCircleHead(localPushBean.getHeadUrl(), holder.mOtherHeadPic);
        holder.mOtherName.setText(localPushBean.getNickName());
        holder.mTime.setText(TimeUtils.getTime(localPushBean.getCreatedate()));
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setMessageList has been called, so the list draws nothing before data
        // arrives.
        return mLocalPushBeanList == null ? 0 : mLocalPushBeanList.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.rl_message_content)
        RelativeLayout rl_message_content;
        @BindView(R.id.iv_other_head_pic)
        SimpleDraweeView mOtherHeadPic;
        @BindView(R.id.tv_other_name)
        TextView mOtherName;
        @BindView(R.id.tv_other_comment)
        TextView mOtherComment;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.tv_push_type_hint)
        TextView tv_push_type_hint;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // All three listeners sit on the content row, not itemView. The touch listener runs
            // first and records the coordinates, then the click or long click follows.
            rl_message_content.setOnTouchListener(this);
            rl_message_content.setOnClickListener(this);
            rl_message_content.setOnLongClickListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mRawX = event.getRawX();
            mRawY = event.getRawY();
            // Returning false leaves the event unconsumed, so the view still detects the click and
            // the long click.
            return false;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is pending;
            // such a tap is ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) listener.onClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) listener.onLongClick(getAdapterPosition(), mRawX, mRawY);
            // Returning true consumes the long press, so no click is delivered when the finger
            // lifts.
            return true;
        }
    }

    /**
     * Positions are adapter positions, so they index the list passed to setMessageList.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position, float RawX, float RawY);
    }
}
