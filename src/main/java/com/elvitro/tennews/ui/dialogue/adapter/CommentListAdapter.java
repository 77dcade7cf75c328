/*
 * Binds comments to rows of the comment list and forwards item taps and long presses to listeners
 * set through chained setters. It also lights or clears a comment's lamp through the injected
 * CommentLightPresenter. A lamp tap stores its position and holder in currentClickPosition and
 * currentHolder, tells the lamp listener, and sends the light or clear request by acId. The
 * presenter answers through onLightResult, onClearResult or showError, which use those fields to
 * update the row. Here onLightResult calls onLampFinish at once, before the lamp animation plays.
 */
package com.elvitro.tennews.ui.dialogue.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseComponentAdapter;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerAdapterComponent;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.ui.dialogue.adapter.view_holder.CommentListViewHolder;
import com.elvitro.tennews.ui.dialogue.bean.CommentLightBean;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightContract;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.utils.SpHelper;

import java.util.List;

import javax.inject.Inject;

public class CommentListAdapter extends BaseComponentAdapter<CommentListViewHolder> implements CommentLightContract.View {

    /**
     * Presenter that sends the light and clear requests. It is attached in the constructor, so it
     * must already be injected by then.
     */
    @Inject
    CommentLightPresenter mCommentLightPresenter;

    //   列表数据
    List<ArticleDetailBean.DataBean.CommentBean> commentList;

    //    点赞
    int currentClickPosition = -1;
    /**
     * Holder of the last lamp tap, read together with currentClickPosition (which is -1 until the
     * first lamp tap) when a result arrives. Only lamp taps set these two fields in this adapter.
     */
    CommentListViewHolder currentHolder = null;
    /**
     * Told of each lamp tap, and told through onLampFinish when the request is over.
     */
    OnLampClickListener onLampClickListener;

    //    长按
    onItemLongClickListener onItemLongClickListener;

    //    点击
    OnItemClickListener onItemClickListener;

//    数据源
    public void setData(List<ArticleDetailBean.DataBean.CommentBean> commentList) {
        // Keeps the given list itself, not a copy, and redraws every row. A null list shows no
        // rows.
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the adapter component on top of the app component and injects this adapter, which
        // fills the presenter field.
        DaggerAdapterComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    //  长按
    public CommentListAdapter setOnItemLongClickListener(onItemLongClickListener onItemLongClickListener) {
        // Each setter returns this so the listeners can be chained.
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    //    点亮
    public CommentListAdapter setOnLampClickListener(OnLampClickListener onLampClickListener) {
        this.onLampClickListener = onLampClickListener;
        return this;
    }

    //      点击
    public CommentListAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Used to inflate rows and to open the login screen.
     */
    Context context;

    public CommentListAdapter(Context context) {
        this.context = context;
        // Registers this adapter as the presenter's view, so results come back through the
        // callbacks below.
        mCommentLightPresenter.attachView(this);
    }


    @Override
    public CommentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's XML layout_width and layout_height are not turned into
        // layout params, because no parent exists to build them from.
        return new CommentListViewHolder(View.inflate(context, R.layout.item_comment_list, null));
    }

    @Override
    public void onBindViewHolder(final CommentListViewHolder holder, final int position) {
        // The listeners below capture this bind's position and bean.
        final ArticleDetailBean.DataBean.CommentBean bean = commentList.get(position);
        holder.setData(bean);
//        自己评论不显示回复按钮
        int uId = SpHelper.getUserBean().getuId();
        int fromUid = bean.getFromUid();
        // Hides reply only when the comment's fromUid equals the stored user's uId.
        if (uId == fromUid) {
            holder.mReplay.setVisibility(View.GONE);
        } else {
            holder.mReplay.setVisibility(View.VISIBLE);
        }
//        点赞
        holder.setOnLampClickListener(new CommentListViewHolder.OnLampClickListener() {
            @Override
            public void onClick() {
                // A non-empty acvote means the comment is already lit, so the tap clears it. An
                // empty or null acvote takes the lighting branch.
                if (!TextUtils.isEmpty(bean.getAcvote())) {
                    if (onLampClickListener != null) {
                        currentClickPosition = position;
                        onLampClickListener.onClick(position, bean);
                        currentHolder = holder;
                        // currentHolder is already set when the clear request goes out, and no
                        // login check is made for clearing.
                        mCommentLightPresenter.clearLight(bean.getAcId() + "");
                    }
                } else {
                    if (onLampClickListener != null) {
                        currentClickPosition = position;
                        onLampClickListener.onClick(position, bean);
                        currentHolder = holder;
                        // Without a login no request is sent. onLampFinish ends the pending state,
                        // and the login screen opens.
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
//        点击
        holder.setOnItemClickListener(new CommentListViewHolder.OnItemClickListener() {
            @Override
            public void onClick() {
                if (onItemClickListener != null) {
                    // Passes only the bean and leaves currentClickPosition unchanged.
                    onItemClickListener.onClick(bean);
                }
            }
        });
//        长按
        holder.setOnItemLongClickListener(new CommentListViewHolder.OnItemLongClickListener() {
            @Override
            public void onClick(float x, float y) {
                // The long press reports the bound position together with the touch x and y.
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onLongClick(position, bean, x, y);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Only ends the pending lamp state. No message is shown here.
        onLampClickListener.onLampFinish();
    }

    @Override
    public void onLightResult(CommentLightBean commentLightBean) {
        // Ends the pending state before the animation plays, so the listener is freed while the
        // lamp is still animating.
        onLampClickListener.onLampFinish();
        if (currentClickPosition != -1) {
            // The tapped row is kept for the animation's end, since a tap on another lamp moves
            // currentClickPosition and currentHolder meanwhile.
            final int position = currentClickPosition;
            final CommentListViewHolder holder = currentHolder;
            holder.getLot_lamp().addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At animation end the bean becomes lit, for example light 5 rising to 6.
                    commentList.get(position).setAcvote("1");
                    int light = commentList.get(position).getLight();
                    commentList.get(position).setLight(light + 1);
                    holder.getLot_lamp().setProgress(1);
                    holder.setShiny(true);
                    // Removing itself keeps a later animation on this reused holder from applying
                    // the update again.
                    holder.getLot_lamp().removeAnimatorListener(this);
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
            // Shows count plus 1 right away, because the bean's count only rises at animation end.
            holder.setmAmount(commentList.get(position).getLight() + 1 + "");
            holder.getLot_lamp().playAnimation();
        }
    }

    @Override
    public void onClearResult(CommentLightBean commentLightBean) {
        // Undoes the light: acvote becomes empty, a count of 6 drops to 5, and the lamp resets to
        // its first frame showing 5.
        onLampClickListener.onLampFinish();
        if (currentClickPosition != -1) {
            commentList.get(currentClickPosition).setAcvote("");
            int light = commentList.get(currentClickPosition).getLight();
            commentList.get(currentClickPosition).setLight(light - 1);
            currentHolder.getLot_lamp().setProgress(0);
            currentHolder.setShiny(false);
            currentHolder.setmAmount(commentList.get(currentClickPosition).getLight() + "");
        }
    }


    /**
     * Receives the bound position, the bean and the press coordinates reported by the holder.
     */
    public interface onItemLongClickListener {
        void onLongClick(int position, ArticleDetailBean.DataBean.CommentBean bean, float x, float y);
    }

    /**
     * Receives only the tapped comment's bean.
     */
    public interface OnItemClickListener {
        void onClick(ArticleDetailBean.DataBean.CommentBean bean);
    }

    /**
     * onClick fires on each lamp tap, and onLampFinish fires when the request ends, fails or is
     * skipped for lack of a login.
     */
    public interface OnLampClickListener {
        void onClick(int position, ArticleDetailBean.DataBean.CommentBean bean);

        void onLampFinish();
    }

}
