/*
 * Draws a white area with a ring-shaped arc erased from it, the arc growing clockwise from the top
 * while the progress animation runs. All drawing goes to a screen-sized offscreen bitmap. The
 * first onDraw fixes the arc's bounds from the current centre and radius and fills the view area
 * white. Every onDraw then erases the arc up to currProgress degrees and copies the bitmap to the
 * view. setMaxProgress, setlineWidth and setCircleD must be called before the first draw and
 * before setProgress, because the bounds are built only once.
 */
package com.elvitro.tennews.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.elvitro.tennews.R;
import com.elvitro.tennews.utils.ScreenUtil;

public class CircleTurnView extends View {
    private float progress = 0;//原progress
    private float maxProgress = 0;//最大progress
    private float currProgress = 0;//当前progress

    private float centerX = 0;//中心点x
    private float centerY = 0;//中心点y
    private float lineWidth = 0;//画笔宽度
    private float CircleD = 0;//圆 的直径
    /**
     * Evaluated while both values are still 0, so it starts at 0; the setters recompute it.
     */
    private float CircleR = (CircleD - lineWidth) / 2;//圆形半径

    private Bitmap mBitmap;//画板
    private Canvas mCanvas;//画布
    private Paint mOutterPaint;//画笔
    private RectF mPaintRectF;//圆弧的矩形边界

    private Paint paint;//画笔

    public CircleTurnView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CircleTurnView(@NonNull Context context) {
        this(context, null);
    }

    public CircleTurnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        mOutterPaint = new Paint();
        // The STROKE style set below replaces this, so only an outline of lineWidth is drawn.
        mOutterPaint.setStyle(Paint.Style.FILL);
        mOutterPaint.setColor(getResources().getColor(R.color.red_ff5757));
        mOutterPaint.setAntiAlias(true);
        mOutterPaint.setStyle(Paint.Style.STROKE);
        mOutterPaint.setStrokeJoin(Paint.Join.ROUND);
        mOutterPaint.setStrokeCap(Paint.Cap.ROUND); //线宽内部和外部都是圆
        // DST_OUT clears the bitmap's pixels under the stroke, so the arc shows as a transparent
        // cut through the white fill.
        mOutterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.white));
        //创建一个画板
        mBitmap = Bitmap.createBitmap(ScreenUtil.getScreenX(), ScreenUtil.getScreenY(), Bitmap.Config.ARGB_4444);
        //创建一个画布
        mCanvas = new Canvas(mBitmap);
    }

    public float getProgress() {
        return progress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setCircleD(float CircleD) {
        this.CircleD = ScreenUtil.dp2px(CircleD);
        // The radius is half of diameter minus stroke width, so the stroke's outer edge stays
        // within the diameter: a 100 dp diameter with a 10 dp line gives a 45 dp radius, the
        // stroke spanning 40 to 50 dp from the centre.
        this.CircleR = (this.CircleD - lineWidth) / 2;
    }

    public void setlineWidth(float lineWidth) {
        this.lineWidth = ScreenUtil.dp2px(lineWidth);
        mOutterPaint.setStrokeWidth(this.lineWidth);
        this.CircleR = (this.CircleD - this.lineWidth) / 2;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The value is stored even when maxProgress is 0, but nothing animates.
        if (maxProgress == 0) {
            new Exception("maxProgress can not be 0").printStackTrace();
            return;
        }
        this.CircleR = (this.CircleD - this.lineWidth) / 2;
        float start = 0;
        // Sweep in degrees: progress 30 of 120 gives 90. Larger values are animated, but frames
        // above 360 are not redrawn.
        float end = (progress / maxProgress) * 360;

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(start, end);
        valueAnimator.setDuration(1500);
        valueAnimator.setInterpolator(new AccelerateInterpolator(1.5f));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currProgress = (float) animation.getAnimatedValue();
                if (currProgress >= 0 && currProgress <= 360) {
                    invalidate();
                }
            }
        });
        valueAnimator.start();
    }

    public void setMaxProgress(float max) {
        this.maxProgress = max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Built on the first draw only, so later diameter or size changes do not move the arc.
        if (mPaintRectF == null) {
            float width = getMeasuredWidth();
            float height = getMeasuredHeight();
            this.centerX = width / 2;
            this.centerY = height / 2;
            mPaintRectF = new RectF(centerX - CircleR, centerY - CircleR, centerX + CircleR, centerY + CircleR);
            // The white fill happens once, and erased arcs stay transparent on the bitmap, so a
            // later smaller progress does not restore them.
            mCanvas.drawRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), paint);
            mCanvas.drawBitmap(mBitmap, 0, 0, null);
        }
        drawPath(mCanvas);
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void drawPath(Canvas canvas) {
        // 从顶部开始，按当前进度擦出圆弧
        canvas.drawArc(mPaintRectF, -90, currProgress, false, mOutterPaint);
    }
}
