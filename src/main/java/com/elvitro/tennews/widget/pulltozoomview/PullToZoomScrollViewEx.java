/*
 * Builds a ScrollView that holds a vertical LinearLayout, with a header frame above a content
 * frame, and wraps it in this FrameLayout so the wrapper can take over downward drags.
 * onInterceptTouchEvent decides whether a drag is a zoom, measuring from the Y recorded at
 * ACTION_DOWN. onTouchEvent then grows the header's layout height and, on release, animates it
 * back to the base height. mHeaderHeight is that base height, shared by all three steps, and
 * zooming cannot start until setHeaderViewSize gives it a positive value. When parallax is on, the
 * inner ScrollView's scroll callback shifts the zoom view by half the scroll offset.
 */
package com.elvitro.tennews.widget.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉放大头部的ScrollView：头部放大图在上，内容在下。滚到顶部继续下拉时头部变高（放大），松手恢复；
 * 开启视差时，上滑过程中头部图以一半速度移动。
 */
public class PullToZoomScrollViewEx extends FrameLayout {
    private ScrollView mRootView;
    private FrameLayout mHeaderContainer;
    private FrameLayout mContentContainer;
    private View mZoomView;
    /**
     * Base header height from setHeaderViewSize. It stays 0 until that call, which keeps
     * onInterceptTouchEvent from ever starting a zoom.
     */
    private int mHeaderHeight;
    private boolean isParallax = true;
    private boolean isZooming;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates. Both the slop test and the pull
     * distance are measured from it.
     */
    private float mStartY;
    private int mTouchSlop;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The anonymous subclass lets parallax follow every scroll change. For example, scrolling
        // to 200 px sets the zoom view's translation to 100 px, so while the content moves up 200
        // the image moves up only 100.
        mRootView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (isParallax && mZoomView != null) {
                    mZoomView.setTranslationY(t / 2f);
                }
            }
        };
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mContentContainer = new FrameLayout(context);
        inner.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inner.addView(mContentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRootView.addView(inner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderViewSize(int width, int height) {
        mHeaderHeight = height;
        // The given width replaces the MATCH_PARENT width set in the constructor. setHeaderHeight
        // later edits these same params in place.
        mHeaderContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
        // The old child is cleared so the header holds only the current zoom view.
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(zoomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        mContentContainer.removeAllViews();
        mContentContainer.addView(contentView);
    }

    public void setParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    public ScrollView getPullRootView() {
        return mRootView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                isZooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward pull while the list is at its top starts zooming.
                if (mHeaderHeight > 0 && mRootView.getScrollY() == 0 && ev.getY() - mStartY > mTouchSlop) {
                    isZooming = true;
                }
                break;
        }
        // Returning true steals the rest of the gesture from the inner ScrollView, so the
        // following events arrive at onTouchEvent.
        return isZooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches outside a zoom fall back to FrameLayout's default handling.
        if (!isZooming) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the pull distance is added to the header height.
                setHeaderHeight(mHeaderHeight + (int) Math.max(0, (ev.getY() - mStartY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isZooming = false;
                // Animates from the header's current laid-out height back to the base over 200 ms,
                // applying each frame through setHeaderHeight.
                ValueAnimator animator = ValueAnimator.ofInt(mHeaderContainer.getHeight(), mHeaderHeight);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setHeaderHeight((Integer) animation.getAnimatedValue());
                    }
                });
                animator.setDuration(200).start();
                break;
        }
        // Every event is consumed while zooming, including the release.
        return true;
    }

    private void setHeaderHeight(int height) {
        // Reuses the header's current params, whether set by setHeaderViewSize or by the
        // constructor, and reassigns them so the change triggers a new layout.
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        params.height = height;
        mHeaderContainer.setLayoutParams(params);
    }
}
