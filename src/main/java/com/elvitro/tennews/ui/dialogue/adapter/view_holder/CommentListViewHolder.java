/*
 * Shows one comment row in a RecyclerView list. The constructor binds the row's views through
 * ButterKnife, setData copies a comment bean into them, and the listener setters connect the lamp
 * area, the whole row and long presses to caller callbacks. The bean's acvote field decides the
 * lamp state, which sets both the Lottie frame and the colour of the count. A reply row also shows
 * the target user's name next to a reply icon. A touch listener records where the finger is, so
 * the long-press callback can report screen coordinates.
 */
package com.elvitro.tennews.ui.dialogue.adapter.view_holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.elvitro.tennews.R;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.utils.ImageLoad;
import com.elvitro.tennews.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommentListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.head_pic)
    public SimpleDraweeView mHeadPic;
    @BindView(R.id.tv_name)
    public TextView mName;
    @BindView(R.id.tv_name_to)
    public TextView mNameTo;
    @BindView(R.id.tv_comment)
    public TextView mComment;
    @BindView(R.id.tv_time)
    public TextView mTime;
    @BindView(R.id.tv_amount)
    public TextView mAmount;
    @BindView(R.id.tv_replay)
    public TextView mReplay;
    @BindView(R.id.iv_replay)
    public ImageView mReplayIv;

    @BindView(R.id.lot_lamp)
    public LottieAnimationView lot_lamp;
    @BindView(R.id.rl_lamp)
    public RelativeLayout rl_lamp;

    public LottieAnimationView getLot_lamp() {
        return lot_lamp;
    }
    /**
     * Comment last passed to setData; it is replaced on every bind because the holder is reused
     * for other positions.
     */
    ArticleDetailBean.DataBean.CommentBean bean;

    public CommentListViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView, so the row layout must contain each bound id.
        ButterKnife.bind(this, itemView);
    }

    public void setData(ArticleDetailBean.DataBean.CommentBean commentBean) {
        this.bean = commentBean;
        setmName(bean.getNickName());
        setNameTo(bean.getToUserName());
        setmComment(bean.getComment());
        // Concatenating with "" turns the light count into text, e.g. 12 becomes "12".
        setmAmount("" + bean.getLight());
        setmTime(TimeUtils.getTime(bean.getAccreatedate()));
        setmHeadPic(bean.getHeadUrl());
        // A non-empty acvote marks the comment as lit; null and "" both count as not lit.
        setAmountColor(!TextUtils.isEmpty(bean.getAcvote()));
        setShiny(!TextUtils.isEmpty(bean.getAcvote()));
    }

    public void setShiny(boolean isShiny) {
        // Progress 1 jumps to the last frame and 0 to the first, so the lamp shows its end state
        // without playing.
        lot_lamp.setProgress(isShiny ? 1 : 0);
        setAmountColor(isShiny);
    }

    public void setmHeadPic(String url) {
        ImageLoad.loadQCircleHead(url, mHeadPic);
    }

    public void setmName(String mName) {
        this.mName.setText(mName);
    }

    public void setNameTo(String mNameTo) {
        // Only null hides the reply icon; an empty string still shows it. INVISIBLE keeps the
        // icon's space, so the name text does not shift.
        if (mNameTo == null) {
            this.mReplayIv.setVisibility(View.INVISIBLE);
        } else {
            this.mReplayIv.setVisibility(View.VISIBLE);
        }

        this.mNameTo.setText(mNameTo);
    }

    public void setmComment(String mComment) {
        this.mComment.setText(mComment);
    }

    public void setmTime(String mTime) {
        this.mTime.setText(mTime);
    }

    public void setmAmount(String mAmount) {
        this.mAmount.setText(mAmount);
    }

    public void setAmountColor(boolean isShiny) {
        if (isShiny) {
            // Both branches set a colour, so a recycled row never keeps the previous comment's
            // colour.
            mAmount.setTextColor(AppUtils.getContext().getResources().getColor(R.color.yellow_ffda47));
        } else {
            mAmount.setTextColor(AppUtils.getContext().getResources().getColor(R.color.text_black_474c59));
        }
    }

    public void setOnLampClickListener(final OnLampClickListener listener) {

        // Replaces any earlier lamp listener; with a null listener the click is still taken but
        // does nothing.
        rl_lamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    /**
     * Raw screen coordinates of the row's latest touch event, read by the long-press callback.
     */
    float rawX;
    float rawY;

    public void setOnItemLongClickListener(final OnItemLongClickListener onItemLongClickListener) {
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records the position of every touch event; returning false lets the event go on
                // to the click and long-click handling.
                rawX = event.getRawX();
                rawY = event.getRawY();
                return false;
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    // Passes the position recorded by the touch listener, taken from the latest
                    // event before the press was recognised.
                    onItemLongClickListener.onClick(rawX, rawY);
                }

                // Returning true consumes the long press, so lifting the finger fires no item click.
                return true;
            }
        });
    }


    public interface OnItemClickListener {
        void onClick();
    }

    public interface OnLampClickListener {
        void onClick();
    }

    public interface OnItemLongClickListener {
        void onClick(float rawX, float rawY);
    }


}
