/*
 * Shows a top-level comment row in a RecyclerView. It resembles the list row holder but shows a
 * summary of child replies in place of a reply target. setData copies a comment bean into the
 * bound views, sets the lamp from acvote and builds the reply summary from the bean's avatar list.
 * That summary holds up to three avatars plus a "see all" count, and it is hidden when the list is
 * null or empty. Separate setters connect the lamp area, the reply button, the whole row, long
 * presses and the reply summary to caller callbacks. Long presses report coordinates that a touch
 * listener on the same row has recorded.
 */
package com.elvitro.tennews.ui.dialogue.adapter.view_holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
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

import java.util.List;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.head_pic)
    public SimpleDraweeView mHeadPic;
    @BindView(R.id.tv_name)
    public TextView mName;
    @BindView(R.id.tv_comment)
    public TextView mComment;
    @BindView(R.id.tv_time)
    public TextView mTime;
    @BindView(R.id.tv_amount)
    public TextView mAmount;
    @BindView(R.id.tv_replay)
    public TextView mReplay;
    @BindView(R.id.ll_child_comment)
    public LinearLayout mChildCommentLayout;
    /**
     * Comment last passed to setData; it is replaced on every bind.
     */
    ArticleDetailBean.DataBean.CommentBean bean;

    @BindView(R.id.lot_lamp)
    public LottieAnimationView lot_lamp;

    @BindView(R.id.rl_lamp)
    public RelativeLayout rl_lamp;

    public LottieAnimationView getLot_lamp() {
        return lot_lamp;
    }

    public CommentViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView, so the layout must contain each bound id,
        // including tv_see_all.
        ButterKnife.bind(this, itemView);
    }


    public void setData(ArticleDetailBean.DataBean.CommentBean commentBean) {
        this.bean = commentBean;
        setmName(bean.getNickName());
        setmComment(bean.getComment());
        setmAmount("" + bean.getLight());
        setmTime(TimeUtils.getTime(bean.getAccreatedate()));
        setmHeadPic(bean.getHeadUrl());
        // Lit when acvote is non-empty; null or "" leaves the lamp off.
        setLamp(!TextUtils.isEmpty(bean.getAcvote()));
        // Rebuilt on every bind so a recycled row does not keep the previous comment's avatars or
        // count.
        setmChildComment(bean.getHeadUrlDto());
    }


    /**
     * Applies the same colour rule as setLamp; setData does not call this method.
     */
    public void setAmountColor(boolean isShiny) {
        if (isShiny) {
            mAmount.setTextColor(AppUtils.getContext().getResources().getColor(R.color.yellow_ffda47));
        } else {
            mAmount.setTextColor(AppUtils.getContext().getResources().getColor(R.color.text_black_474c59));
        }
    }


    public void setmHeadPic(String url) {
        ImageLoad.loadQCircleHead(url, mHeadPic);
    }

    public void setmName(String mName) {
        this.mName.setText(mName);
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

    /**
     * Unlike the other bound views, this field is package-private; the binding class in the same
     * package still assigns it.
     */
    @BindView(R.id.tv_see_all)
    TextView mSeeAllTv;

    public void setAllComment(int size) {
        // Fills the see_all_replay format string with the count as text, e.g. size 5 gives the
        // argument "5".
        mSeeAllTv.setText(String.format(AppUtils.getContext().getString(R.string.see_all_replay), "" + size));
    }

    /**
     * Replaces any earlier lamp listener; with null the click is taken and ignored.
     */
    public void setOnLampListener(final onLampListener onLampListener) {

        rl_lamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLampListener != null) {
                    onLampListener.onLamp();
                }
            }
        });
    }

    public void setReplayListener(final OnReplayListener replayListener) {

        // Only the reply text view triggers this callback, not the whole row.
        mReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replayListener != null) {
                    replayListener.onReplay();
                }
            }
        });

    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick();
                }
            }
        });
    }

    /**
     * Raw screen coordinates from the row's latest touch event.
     */
    float rawX;
    float rawY;

    public void setOnItemLongClickListener(final OnItemLongClickListener onItemLongClickListener) {
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the event continue to the click and long-click handling;
                // this listener only records the position.
                rawX = event.getRawX();
                rawY = event.getRawY();
                return false;
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onLongClick(rawX, rawY);
                }

                // Returning true consumes the long press, so lifting the finger fires no item click.
                return true;
            }
        });
    }


    public void setOnSeeAllCommentClickListener(final View.OnClickListener onClickListener) {

        // Passes the clicked summary view to the caller's listener unchanged.
        mChildCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });


    }

    public void setLamp(boolean isShiny) {
        // Progress 1 or 0 shows the last or first frame at once.
        lot_lamp.setProgress(isShiny ? 1 : 0);
        // Speed 2 doubles the rate of any later playback of the lamp animation.
        lot_lamp.setSpeed(2);
        mAmount.setTextColor(isShiny ? AppUtils.getContext().getResources().getColor(R.color.yellow_ffda47) : AppUtils.getContext().getResources().getColor(R.color.text_black_474c59));
    }

    public void showComment(boolean show) {
        // GONE takes the summary out of the layout so the row shrinks, unlike INVISIBLE.
        mChildCommentLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setmChildComment(List<ArticleDetailBean.DataBean.CommentBean.DotUrl> dotUrls) {
        // The summary is shown first and is hidden again below when the list is null or empty.
        showComment(true);
        if (dotUrls != null) {
            SimpleDraweeView head1 = mChildCommentLayout.findViewById(R.id.head_one);
            SimpleDraweeView head2 = mChildCommentLayout.findViewById(R.id.head_two);
            SimpleDraweeView head3 = mChildCommentLayout.findViewById(R.id.head_three);
            // All three avatars are reset because a recycled row may have hidden some of them for
            // a shorter list.
            head1.setVisibility(View.VISIBLE);
            head2.setVisibility(View.VISIBLE);
            head3.setVisibility(View.VISIBLE);
            // Three or more entries load only the first three avatars; any further entries only
            // raise the count.
            if (dotUrls.size() >= 3) {
                ImageLoad.loadCircleHead(dotUrls.get(0).getUrl(), head1);
                ImageLoad.loadCircleHead(dotUrls.get(1).getUrl(), head2);
                ImageLoad.loadCircleHead(dotUrls.get(2).getUrl(), head3);
            }

            // With two entries, e.g. [a, b], a and b are loaded and the third slot is hidden.
            if (dotUrls.size() == 2) {
                ImageLoad.loadCircleHead(dotUrls.get(0).getUrl(), head1);
                ImageLoad.loadCircleHead(dotUrls.get(1).getUrl(), head2);
                head3.setVisibility(View.GONE);
            }
            if (dotUrls.size() == 1) {
                ImageLoad.loadCircleHead(dotUrls.get(0).getUrl(), head1);
                head2.setVisibility(View.GONE);
                head3.setVisibility(View.GONE);
            }
            // An empty list hides the summary; any other size shows the count, e.g. 7 entries show
            // three avatars with "7".
            if (dotUrls.size() == 0) {
                showComment(false);
            } else {
                setAllComment(dotUrls.size());
            }
        } else {
            showComment(false);
        }
    }


    public interface OnItemClickListener {
        void onClick();
    }

    public interface onLampListener {
        void onLamp();
    }

    public interface OnReplayListener {
        void onReplay();
    }

    public interface OnItemLongClickListener {
        void onLongClick(float rawX, float rawY);
    }
}
