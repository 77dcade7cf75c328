/*
 * Drives ArticleDetailBottomView's curve from scrolling. Whenever the DisInterceptNestedScrollView
 * it depends on changes, it compares the bottom view's current Y with the Y and height recorded on
 * first use and passes the resulting fraction to setCurrentHeight. Updates are skipped when the
 * fraction is unchanged or above 1.
 */
package com.elvitro.tennews.widget.article;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class CircleBottomBehavior extends CoordinatorLayout.Behavior<ArticleDetailBottomView> {
    private final String TAG_T="scrollview";
    private float mStartCircleY;
    private int circleViewHeight;
    float percent=0;

    public CircleBottomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ArticleDetailBottomView child, View dependency) {
        return dependency instanceof DisInterceptNestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ArticleDetailBottomView child, View dependency) {
        // mStartCircleY and circleViewHeight are each captured the first time they are non-zero
        // and then stay fixed.
        init(parent, child, dependency);
        if (child.getY() <= 0) {
            return false;
        }
        // Maps Y from the start position (1) down to circleViewHeight (0); for example, start 800,
        // height 100 and current Y 450 give (450-100)/(800-100) = 0.5.
        float percent = ((child.getY() - circleViewHeight) / (mStartCircleY - circleViewHeight));
        if (percent < 0) {
            percent = 0;
        }
        // The field holds the last value sent, so repeating the same fraction causes no redraw; a
        // clamped 0 reaches setCurrentHeight, which swaps in its 32 fallback.
        if (this.percent==percent||percent>1){
            return true;
        }
        this.percent=percent;
        child.setCurrentHeight(percent);

        return false;
    }

    private void init(CoordinatorLayout parent, ArticleDetailBottomView child, View dependency) {
        if (mStartCircleY == 0) {
            mStartCircleY = child.getY();
        }
        if (circleViewHeight == 0) {
            circleViewHeight = child.getHeight();
        }
    }
}
