/*
 * Text button drawn on a translucent pill that can slide shut into a circle showing a date icon
 * and open again. drawPrimaryPart paints a left half circle starting at commonValue, a middle
 * rectangle and a right half circle. startOk animates commonValue from 0 to width minus height, so
 * the left cap meets the right one and the pill becomes a circle; recoverAnimation runs it back to
 * 0. The end listeners set mState and swap startValue and endValue for the next run, and the label
 * is hidden while sliding and restored from the saved text once open.
 */
package com.elvitro.tennews.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elvitro.tennews.R;

public class DateProgressButton extends AppCompatTextView {

    private int DEFAULT_VALUE = 150;
    private int DEFAULT_DURATION = 300;
    private int endValue = DEFAULT_VALUE;
    private int startValue = 0;
    private int needScrollValue = 0;
    private int height = DEFAULT_VALUE;

    private Bitmap dateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.home_icon_date);

    private int scale = 20;

    public DateProgressButton(Context context) {
        this(context, null);
    }

    public DateProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, R.color.black_translucent));
        text = getText().toString();
        mState = NORMAL;
    }

    private int measureHeightView(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // height is a field, so across passes an AT_MOST spec can only shrink it, UNSPECIFIED
        // keeps the previous value and EXACTLY replaces it.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(size, height);
                break;
            case MeasureSpec.EXACTLY:
                height = size;
                break;
        }
        return height;
    }

    private int measureWidthView(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // The default width is 500 px, capped by an AT_MOST spec size and replaced by an EXACTLY one.
        int width = 500;

        switch (mode) {

            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(size, width);
                break;
            case MeasureSpec.EXACTLY:
                width = size;
                break;
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // TextView's own measuring is skipped, so the text's length does not affect the size.
        setMeasuredDimension(measureWidthView(widthMeasureSpec), measureHeightView(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPrimaryPart(canvas);
        if (mState == CIRCLE) {
            // A square at the right end inset by scale: width 500 and height 150 give (370, 20,
            // 480, 130).
            Rect neededRect = new Rect(getMeasuredWidth() - getMeasuredHeight() + scale, scale, getMeasuredWidth() - scale, getMeasuredHeight() - scale);
            // The central square of the icon, its side equal to the icon's height: an 80 by 60
            // icon gives (10, 0, 70, 60).
            Rect rect = new Rect(dateIcon.getWidth() / 2 - dateIcon.getHeight() / 2, 0, dateIcon.getWidth() / 2 + dateIcon.getHeight() / 2, dateIcon.getHeight());
            canvas.drawBitmap(dateIcon, rect, neededRect, mBitmapPaint);
        }
        // The text is drawn last, above the pill and icon.
        super.onDraw(canvas);
    }

    private String text;

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Empty text is not saved, so the animations' setText("") leaves the label available to
        // restore.
        if (text.length() > 0) {
            this.text = text.toString();
        }
    }

    public int getState() {
        return mState;
    }

    private void drawPrimaryPart(Canvas canvas) {
        // The left cap is the 90 to 270 degree arc of the square starting at commonValue. When
        // commonValue reaches width minus height, this square equals the right cap's, giving a
        // full circle and an empty middle rectangle; with width 500 and height 150 that happens at
        // 350.
        leftRectF.set(commonValue, 0, commonValue + height, height);
        canvas.drawArc(leftRectF, 90, 180, true, mPaint);
        mid.set(height / 2 + commonValue, 0, getMeasuredWidth() - height / 2, height);
        canvas.drawRect(mid, mPaint);
        rightRectF.set(getMeasuredWidth() - height, 0, getMeasuredWidth(), height);
        canvas.drawArc(rightRectF, -90, 180, true, mPaint);
    }

    private int commonValue;
    private RectF leftRectF = new RectF();
    private RectF mid = new RectF();
    private RectF rightRectF = new RectF();

    private Paint mPaint;
    private Paint mBitmapPaint;

    private ValueAnimator mValueAnimator;
    public static final int NORMAL = 0;
    public static final int CIRCLE = 1;

    // 按钮状态
    private int mState;

    public void setState(int status) {
        // A running collapse or recover is ended first, so its end listener does not overwrite
        // the state set here.
        if (mValueAnimator != null) mValueAnimator.cancel();
        cancelArcAnimation();
        // The animated offset is left where it stopped; only the state and the redraw change.
        mState = status;
        this.invalidate();
    }

    public boolean isRunning() {
        return mValueAnimator != null && mValueAnimator.isRunning();
    }

    public void startOk() {
        // Ignored while the button's animator runs or once in state CIRCLE.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            return;
        }
        if (mState == CIRCLE) {
            return;
        }
        initAnimation();
    }

    private void cancelArcAnimation() {
        clearAnimation();
    }

    public void renew() {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; startOk's guards apply when it runs one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startOk();
            }
        }, 1000);
    }

    private boolean hasMeasured;

    private void initAnimation() {
        // The slide distance is taken once from the first measured width, so the view must be laid
        // out first and later size changes are not picked up.
        if (!hasMeasured) {
            needScrollValue = getMeasuredWidth() - height;
            endValue = needScrollValue;
            hasMeasured = !hasMeasured;
        }
        mValueAnimator = ValueAnimator.ofInt(startValue, endValue);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                commonValue = (Integer) animation.getAnimatedValue();
                // Clears the visible label each frame; the saved text survives because empty text
                // is not stored.
                setText("");
                invalidate();
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (mState == CIRCLE) {
                    mState = NORMAL;
                    cancelArcAnimation();
                } else {
                    setText("");
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a run that reached the full distance counts as collapsed and reverses the
                // next range. An animation cancelled part way restores the label and the opening
                // range instead.
                if (commonValue == needScrollValue) {
                    startValue = needScrollValue;
                    endValue = 0;
                    mState = CIRCLE;
                } else {
                    setText(text);
                    mState = NORMAL;
                    startValue = 0;
                    endValue = needScrollValue;
                }

            }
        });
        mValueAnimator.setDuration(DEFAULT_DURATION);
        mValueAnimator.start();
    }

    public void recoverAnimation() {
        // Does nothing while an animation runs or in state NORMAL; after a collapse startValue
        // equals the full slide distance.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            return;
        }
        if (mState == NORMAL) {
            return;
        }
        mValueAnimator = ValueAnimator.ofInt(startValue, 0);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                commonValue = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // State and text are restored only when the offset reached 0.
                if (commonValue == 0) {
                    setText(text);
                    mState = NORMAL;
                    startValue = 0;
                    endValue = needScrollValue;
                }
            }
        });
        mValueAnimator.setDuration(DEFAULT_DURATION);
        mValueAnimator.start();
    }

}
