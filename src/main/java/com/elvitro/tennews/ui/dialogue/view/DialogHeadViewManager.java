/*
 * Fills the header of a comment dialog from one comment bean: avatar, nickname, text, light count,
 * comment count and a Lottie lamp. The lamp's progress is 0 when the comment is not lit and 1 when
 * it is. setData sets the whole header at once and keeps the bean, so a tap on the lamp can hand
 * that same bean to the OnLampClickListener. setLight, setLamp, setAmountColor and getLamp let the
 * caller update the count, lamp and colour after a lamp tap without calling setData again.
 */
package com.elvitro.tennews.ui.dialogue.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.ui.login.view.BaseViewManager;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogHeadViewManager extends BaseViewManager {
    @BindView(R.id.head_pic)
    SimpleDraweeView mHeadPic;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_comment)
    TextView mComment;
    @BindView(R.id.tv_amount)
    TextView mAmount;
    @BindView(R.id.lot_lamp)
    LottieAnimationView lot_lamp;
    @BindView(R.id.rl_lamp)
    RelativeLayout rl_lamp;
    @BindView(R.id.tv_comment_amount)
    TextView mCommentAmount;

    /**
     * Stored by setData; it stays null until then, so a lamp tap before setData passes null to the
     * listener.
     */
    ArticleDetailBean.DataBean.CommentBean commentBean;

    OnLampClickListener onLampClickListener;

    public DialogHeadViewManager(BaseActivity context, View parent) {
        super(context, parent);
    }

    public void setOnLampClickListener(OnLampClickListener onLampClickListener) {
        this.onLampClickListener = onLampClickListener;
    }

    public void setData(ArticleDetailBean.DataBean.CommentBean commentBean) {
        this.commentBean = commentBean;
        mHeadPic.setImageURI(commentBean.getHeadUrl());
        mName.setText(commentBean.getNickName());
        mComment.setText(commentBean.getComment());
        // Appending "" makes the count a String, so setText shows the number instead of looking it
        // up as a resource id.
        mAmount.setText(commentBean.getLight() + "");
        // An empty or null acvote means the comment is not lit: progress 0 and dark text. Any
        // other value shows progress 1 and yellow text.
        lot_lamp.setProgress(TextUtils.isEmpty(commentBean.getAcvote()) ? 0 : 1);
        mAmount.setTextColor(!TextUtils.isEmpty(commentBean.getAcvote()) ? context.getResources()
                .getColor(R.color.yellow_ffda47) : context.getResources().getColor(R.color
                .text_black_474c59));
    }

    public void setCommentSize(int amount) {
        // The count is passed to the format string as text; for example, 12 fills the placeholder
        // with "12".
        mCommentAmount.setText(String.format(context.getString(R.string.$$comment), amount + ""));
    }

    /**
     * 是否亮了
     */
    public void setAmountColor(boolean isShowy) {
        if (isShowy) {
            mAmount.setTextColor(AppUtils.getContext().getResources().getColor(R.color
                    .yellow_ffda47));
        } else {
            mAmount.setTextColor(AppUtils.getContext().getResources().getColor(R.color
                    .text_black_474c59));
        }
    }

    public void setLamp(boolean show) {
        lot_lamp.setProgress(show ? 1 : 0);
    }

    public void setLight(int light) {
        // The int is turned into a String so setText does not treat it as a resource id.
        mAmount.setText(light + "");
    }

    /**
     * Exposes the lamp view so the caller can animate it directly.
     */
    public LottieAnimationView getLamp() {
        return lot_lamp;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {
        // The whole lamp area is the tap target, and the bean from the last setData is forwarded.
        rl_lamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLampClickListener != null) {
                    onLampClickListener.onLampClick(commentBean);
                }
            }
        });

    }

    public interface OnLampClickListener {
        void onLampClick(ArticleDetailBean.DataBean.CommentBean commentBean);
    }
}
