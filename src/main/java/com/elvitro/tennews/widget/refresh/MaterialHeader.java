/*
 * A view used as a refresh header. It measures itself 64 dp tall and draws a shadowed white disc
 * of 20 dp radius with an arc stroke in the theme accent colour. While not refreshing, the arc's
 * sweep follows the view's translationY relative to its own height. onRefreshing stores the flag
 * and invalidates; onDraw then draws a rotating 270° arc and schedules its own next frame until
 * the flag is cleared.
 */
package com.elvitro.tennews.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * SmartRefreshLayout 的下拉头：白色圆盘上画一段圆弧。下拉时圆弧随下拉距离变长，刷新中圆弧旋转。
 */
public class MaterialHeader extends View implements RefreshHeader {
    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mDensity;
    private boolean mRefreshing;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        // 圆弧用主题的 colorAccent
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mArcPaint.setColor(a.getColor(0, Color.parseColor("#FF4081")));
        a.recycle();
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * mDensity);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mDiscPaint.setColor(Color.WHITE);
        // The shadow is offset one density unit downward with a blur of two, drawn beneath the
        // disc.
        mDiscPaint.setShadowLayer(2 * mDensity, 0, mDensity, 0x40000000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent. The height defaults to 64 dp, but resolveSize lets an
        // EXACTLY spec override it and an AT_MOST spec shrink it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (64 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = 20 * mDensity;
        canvas.drawCircle(cx, cy, radius, mDiscPaint);
        // The arc box is 0.55 of the disc radius: a 20 dp disc gets an arc of 11 dp radius.
        float arc = radius * 0.55f;
        mArcRect.set(cx - arc, cy - arc, cx + arc, cy + arc);
        if (mRefreshing) {
            // 每秒转一圈，刷新期间持续重绘
            float start = SystemClock.uptimeMillis() % 1000 * 0.36f;
            canvas.drawArc(mArcRect, start, 270, false, mArcPaint);
            // This redraw loop stops on its own once mRefreshing is false, because the other
            // branch posts nothing.
            postInvalidateOnAnimation();
        } else if (getHeight() > 0) {
            // 下拉距离即 SmartRefreshLayout 设置的 translationY
            float progress = Math.min(1f, getTranslationY() / getHeight());
            canvas.drawArc(mArcRect, -90, 270 * progress, false, mArcPaint);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        invalidate();
    }
}
