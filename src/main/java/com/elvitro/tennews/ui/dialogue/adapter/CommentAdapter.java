/*
 * Binds article comments to rows and forwards reply, item, see-all and long-press taps to
 * listeners set through chained setters. It also lights or clears a comment's lamp. A lamp tap
 * stores the row position and holder in currentClickPosition and currentHolder, tells the lamp
 * listener, and asks the injected CommentLightPresenter to light or clear the comment by its acId.
 * The presenter answers through onLightResult, onClearResult or showError, which read those two
 * fields to update that same row and call onLampFinish. For a light result, onLampFinish waits
 * until the lamp animation has ended.
 */
package com.elvitro.tennews.ui.dialogue.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseComponentAdapter;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerAdapterComponent;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.ui.dialogue.adapter.view_holder.CommentViewHolder;
import com.elvitro.tennews.ui.dialogue.bean.CommentLightBean;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightContract;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.utils.SpHelper;

import java.util.List;

import javax.inject.Inject;

public class CommentAdapter extends BaseComponentAdapter<CommentViewHolder> implements CommentLightContract.View {

    /**
     * Presenter that sends the light and clear requests. The constructor calls attachView on it,
     * so it must already be injected when the constructor body runs.
     */
    @Inject
    CommentLightPresenter mCommentLightPresenter;

    Context context;
    LayoutInflater inflater;

    /**
     * Rows shown by the adapter, where null means zero rows. The lamp callbacks change acvote and
     * the light count on these same bean objects, so the list handed to setData sees those
     * changes.
     */
    List<ArticleDetailBean.DataBean.CommentBean> commentList;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    OnSeeAllCommentClickListener onSeeAllCommentClickListener;
    OnReplayListener onReplayListener;

    //    点赞
    int currentClickPosition = -1;
    /**
     * Holder of the row whose lamp was tapped last, read together with currentClickPosition (which
     * starts at -1, meaning no tap yet) when the presenter answers. Item and see-all taps also set
     * currentClickPosition but leave this holder unchanged.
     */
    CommentViewHolder currentHolder = null;
    /**
     * Told of every lamp tap, and told through onLampFinish when that tap's request is over.
     */
    OnLampClickListener onLampClickListener;

    //    回复的
    public CommentAdapter setReplayListener(OnReplayListener replayListener) {
        onReplayListener = replayListener;
        return this;
    }

    //  长按
    public CommentAdapter setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    //  点击事件
    public CommentAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    //  查看全部评论
    public CommentAdapter setOnSeeAllCommentClickListener(OnSeeAllCommentClickListener listener) {
        onSeeAllCommentClickListener = listener;
        return this;
    }

    //  点亮点击事件
    public CommentAdapter setOnLampClickListener(OnLampClickListener onLampClickListener) {
        this.onLampClickListener = onLampClickListener;
        return this;
    }

    /**
     * attachView registers this adapter as the presenter's view, so light, clear and error results
     * come back through the callbacks below.
     */
    public CommentAdapter(Context context) {
        this.context = context;
        mCommentLightPresenter.attachView(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the adapter component on top of the app component and injects this adapter, which
        // fills the @Inject presenter field.
        DaggerAdapterComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row. Passing null shows no rows.
     */
    public void setData(List<ArticleDetailBean.DataBean.CommentBean> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row's XML layout params are applied, with attach false because
        // the list attaches the row itself.
        return new CommentViewHolder(inflater.inflate(R.layout.item_article_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        // Every listener below captures this bind's position and bean, so a tap reports the row as
        // it was when last bound.
        final ArticleDetailBean.DataBean.CommentBean bean = commentList.get(position);
        holder.setData(bean);
//        自己评论不显示回复按钮
        int uId = SpHelper.getUserBean().getuId();
        int fromUid = bean.getFromUid();
        // The reply button is hidden only when the comment's fromUid equals the uId of the stored
        // user.
        if (uId == fromUid) {
            holder.mReplay.setVisibility(View.GONE);
        } else {
            holder.mReplay.setVisibility(View.VISIBLE);
        }
//        回复
        holder.setReplayListener(new CommentViewHolder.OnReplayListener() {
            @Override
            public void onReplay() {
                if (onReplayListener != null) {
                    onReplayListener.onReplay(bean);
                }
            }
        });
//        评论点击
        holder.setOnItemClickListener(new CommentViewHolder.OnItemClickListener() {
            @Override
            public void onClick() {
                if (onItemClickListener != null) {
                    // The position is recorded only when a listener is set.
                    currentClickPosition = position;
                    onItemClickListener.onClick(position, bean);
                }
            }
        });
//        查看全部评论
        holder.setOnSeeAllCommentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped position just as an item tap does.
                currentClickPosition = position;
                onSeeAllCommentClickListener.onClick(position, bean);
            }
        });
//        点亮
        holder.setOnLampListener(new CommentViewHolder.onLampListener() {
            @Override
            public void onLamp() {
                // A non-empty acvote means the user has already lit this comment, so the tap
                // clears it. An empty or null acvote takes the lighting branch.
                if (!TextUtils.isEmpty(bean.getAcvote())) {
                    if (onLampClickListener != null) {
                        currentClickPosition = position;
                        // Clearing is requested without a login check, and only when a lamp
                        // listener is set.
                        mCommentLightPresenter.clearLight(bean.getAcId() + "");
                        onLampClickListener.onLampClick(position, bean);
                        currentHolder = holder;
                    }
                } else {
                    if (onLampClickListener != null) {
                        currentClickPosition = position;
                        onLampClickListener.onLampClick(position, bean);
                        currentHolder = holder;
                        // Without a login no request is sent. onLampFinish ends the pending state
                        // at once, and the login screen opens.
                        if (AppUtils.checkIsLogin()) {
                            mCommentLightPresenter.light(bean.getAcId() + "");
                        } else {
                            onLampClickListener.onLampFinish();
                            LoginActivity.toLogin(context);
                        }
                    }
                }
            }
        });
//        长按
        holder.setOnItemLongClickListener(new CommentViewHolder.OnItemLongClickListener() {
            @Override
            public void onLongClick(float x, float y) {
                onItemLongClickListener.onClick(position, bean, x, y);
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public void showError(int errorCode, String msg) {
        onLampClickListener.onLampFinish();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLightResult(CommentLightBean commentLightBean) {
        // With light 5, the row shows 6 at once and the lamp animation plays a single time. The
        // bean itself only becomes acvote "1" and light 6 when the animation ends, and that is
        // also when onLampFinish is called.
        if (currentClickPosition != -1) {
            // The tapped row is kept for the animation's end, since a later tap moves
            // currentClickPosition and currentHolder.
            final int position = currentClickPosition;
            final CommentViewHolder holder = currentHolder;
            holder.getLot_lamp().addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    commentList.get(position).setAcvote("1");
                    commentList.get(position).setLight(commentList.get(position).getLight() + 1);
                    holder.getLot_lamp().setProgress(1);
                    holder.setLamp(true);
                    // The listener removes itself, so a later animation on this reused holder does
                    // not run the update again.
                    holder.getLot_lamp().removeAnimatorListener(this);
                    onLampClickListener.onLampFinish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

            });
            // Looping is turned off so the animation ends and onAnimationEnd fires.
            holder.getLot_lamp().loop(false);
            holder.setAmountColor(true);
            // Adds 1 for display only, because the bean's count is raised at animation end.
            holder.setmAmount(commentList.get(position).getLight() + 1 + "");
            holder.getLot_lamp().playAnimation();
        }
    }

    @Override
    public void onClearResult(CommentLightBean commentLightBean) {
        // Ends the pending state first, then undoes the light. acvote becomes empty and a count of
        // 6 drops to 5. The lamp returns to its first frame and the row shows 5.
        onLampClickListener.onLampFinish();
        if (currentClickPosition != -1) {
            commentList.get(currentClickPosition).setAcvote("");
            int light = commentList.get(currentClickPosition).getLight();
            commentList.get(currentClickPosition).setLight(light - 1);
            currentHolder.getLot_lamp().setProgress(0);
            currentHolder.setLamp(false);
            currentHolder.setmAmount(commentList.get(currentClickPosition).getLight() + "");
        }
    }

    /**
     * Receives the bound position and bean of a tapped comment.
     */
    public interface OnItemClickListener {
        void onClick(int position, ArticleDetailBean.DataBean.CommentBean bean);
    }

    /**
     * Receives the bound position and bean when the see-all button of a row is tapped.
     */
    public interface OnSeeAllCommentClickListener {
        void onClick(int position, ArticleDetailBean.DataBean.CommentBean bean);
    }

    /**
     * Receives the bound position, the bean and the press coordinates that the holder reports.
     */
    public interface OnItemLongClickListener {
        void onClick(int position, ArticleDetailBean.DataBean.CommentBean bean, float x, float y);
    }

    /**
     * Receives the comment being replied to.
     */
    public interface OnReplayListener {
        void onReplay(ArticleDetailBean.DataBean.CommentBean bean);
    }

    /**
     * onLampClick fires on each lamp tap before any result arrives. onLampFinish fires when the
     * request ends, fails, or is skipped because no user is logged in.
     */
    public interface OnLampClickListener {
        void onLampClick(int position, ArticleDetailBean.DataBean.CommentBean bean);

        void onLampFinish();
    }
}
