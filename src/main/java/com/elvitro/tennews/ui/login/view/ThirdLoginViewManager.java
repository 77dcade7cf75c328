/*
 * Third-party login panel with three icon views and no listeners of its own. mRootGoneAnim brings
 * it in by animating its height from the login panel's height to its own height while the icons
 * grow from half size. mThirdRootAnim reverses this: it shrinks the height back to the login
 * panel's height while the icons scale to nothing, then hides the panel and restores its own
 * height. Both animations last 300 ms, accelerate, and rely on the height passed in by the caller.
 */
package com.elvitro.tennews.ui.login.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.utils.LogUtils;
import com.elvitro.tennews.utils.ScreenUtil;

public class ThirdLoginViewManager extends BaseViewManager {
    @BindView(R.id.third_root_layout) RelativeLayout mThirdRoot;//最外层
    @BindView(R.id.iv_weChat) ImageView mWeChatIv;
    @BindView(R.id.iv_QQ)ImageView mQQIv;
    @BindView(R.id.iv_WeiBo) ImageView mWeiBoIv;

    public ThirdLoginViewManager (BaseActivity context,View parent){
        super (context,parent);
    }

    @Override
    public void initUI() {
        // 20 dp side margins; the cast requires a LinearLayout parent.
        int margin = ScreenUtil.dp2px (20);
        LinearLayout.LayoutParams mThirdParams = (LinearLayout.LayoutParams)mThirdRoot.getLayoutParams ();
        mThirdParams.setMargins (margin, 0, margin, 0);
        mThirdRoot.setLayoutParams (mThirdParams);
    }

    /**
     * No click handlers are attached to the icons in this class.
     */
    @Override
    public void initListener() {

    }

    /**
     * Returns 0 until the panel has been measured.
     */
    public int getHeight(){
        return mThirdRoot.getMeasuredHeight ();
    }

    public void mRootGoneAnim(int mRootHeight){
        mThirdRoot.setVisibility (View.VISIBLE);
        // The natural height must be read before it is overridden below, since it is the
        // animation's target.
        int mThirdRootHeight = mThirdRoot.getMeasuredHeight ();
        int time = 300;

        ViewGroup.LayoutParams mThirdParams = mThirdRoot.getLayoutParams ();
        // Starting at the login panel's height makes the first frame line up with the panel being
        // swapped out.
        mThirdParams.height = mRootHeight;
        mThirdRoot.setLayoutParams (mThirdParams);
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues (mRootHeight, mThirdRootHeight);
        valueAnimator.setDuration (time);
        valueAnimator.setInterpolator (new AccelerateInterpolator(2));
        valueAnimator.addUpdateListener (new ValueAnimator.AnimatorUpdateListener () {
            @Override
            public void onAnimationUpdate (ValueAnimator animation) {
                //获得改变后的值
                float curValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams mThirdParams = mThirdRoot.getLayoutParams ();
                mThirdParams.height = (int)curValue;
                mThirdRoot.setLayoutParams (mThirdParams);
            }
        });
        valueAnimator.start();

        //设置缩放动画
        ScaleAnimation sa =new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f ,Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration (time);
        sa.setInterpolator(new AccelerateInterpolator(2));
        mWeChatIv.startAnimation(sa);
        mQQIv.startAnimation(sa);
        mWeiBoIv.startAnimation(sa);
    }

    public void mThirdRootAnim(int mRootHeight){
        mThirdRoot.setVisibility (View.VISIBLE);
        // The height is captured before the animation so the end listener can restore it.
        int mThirdRootHeight = mThirdRoot.getMeasuredHeight ();
        LogUtils.e (mRootHeight + " " +  mThirdRootHeight);
        int time = 300;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues (mThirdRootHeight, mRootHeight);
        valueAnimator.setDuration (time);
        valueAnimator.setInterpolator (new AccelerateInterpolator(2));
        valueAnimator.addUpdateListener (new ValueAnimator.AnimatorUpdateListener () {
            @Override
            public void onAnimationUpdate (ValueAnimator animation) {
                //获得改变后的值
                float curValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams mThirdParams = mThirdRoot.getLayoutParams ();
                mThirdParams.height = (int)curValue;
                mThirdRoot.setLayoutParams (mThirdParams);
            }
        });
        valueAnimator.addListener (new Animator.AnimatorListener () {
            @Override
            public void onAnimationStart (Animator animation) {

            }

            @Override
            public void onAnimationEnd (Animator animation) {
                mThirdRoot.setVisibility (View.INVISIBLE);
                ViewGroup.LayoutParams mThirdParams = mThirdRoot.getLayoutParams ();
                // Restoring the natural height lets the next measure and getHeight report the
                // panel's own size again.
                mThirdParams.height = mThirdRootHeight;
                mThirdRoot.setLayoutParams (mThirdParams);
            }

            @Override
            public void onAnimationCancel (Animator animation) {

            }

            @Override
            public void onAnimationRepeat (Animator animation) {

            }
        });
        valueAnimator.start();

        // Shrinks each icon to zero about its centre. Without fillAfter the icons return to full
        // size when the animation ends, while the panel itself is set INVISIBLE when the 300 ms
        // height animation ends.
        ScaleAnimation sa =new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f ,Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration (time);
        sa.setInterpolator(new AccelerateInterpolator(2));
        mWeChatIv.startAnimation(sa);
        mQQIv.startAnimation(sa);
        mWeiBoIv.startAnimation(sa);
    }
}
