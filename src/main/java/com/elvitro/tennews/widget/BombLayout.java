/*
 * Grows a RelativeLayout's height with an overshooting animation and reports when the animation
 * ends. onMeasure records the first non-zero measured size and window position once. getUp then
 * animates the layout height from that recorded height up to height plus a fraction of maxHeight.
 * Successive calls therefore each start from the recorded baseline rather than from the current
 * height.
 */
package com.elvitro.tennews.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.elvitro.tennews.utils.ScreenUtil;

public class BombLayout extends RelativeLayout {
    public BombLayout(Context context) {
        super(context);
    }

    public BombLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BombLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int width = 0;
    int height = 0;
    OnAnimEndListener listener;

    public BombLayout setOnAnimEndListener(OnAnimEndListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recorded only while still zero, so the heights set by the animation do not become the
        // new baseline; otherwise each frame would add to an already grown height.
        if (width == 0 || height == 0) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            int[] location = new int[2];
            getLocationInWindow(location);
            left = location[0];
            top = location[1];
            bottom = top + height;
            right = left + width;
        }
    }

    int left = 0;
    int top = 0;
    int bottom = 0;
    int right = 0;

    public void getUp(float progress) {
        // Out-of-range input only logs a stack trace; nothing animates and the listener is not
        // called.
        if (progress < 0 || progress > 100) {
            new Exception("progress must be 0~100").printStackTrace();
            return;
        }
        // A percentage of maxHeight: progress 50 adds half of 112 dp in pixels, and progress 0
        // keeps the recorded height.
        float progressHeight = (progress / 100.0f) * maxHeight;

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0, progressHeight);
        valueAnimator.setDuration(500);
        // The overshoot briefly passes the target height before settling back to it.
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also reached after a cancel, since ValueAnimator calls onAnimationEnd after
                // onAnimationCancel.
                if (listener != null) {
                    listener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Each frame sets the height from the recorded baseline plus the animated amount,
                // and setLayoutParams triggers a new layout pass.
                layoutParams.height = (int) (height + value);
                setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    private float maxHeight = ScreenUtil.dp2px(112f);

    public interface OnAnimEndListener {
        void onEnd();
    }
}
