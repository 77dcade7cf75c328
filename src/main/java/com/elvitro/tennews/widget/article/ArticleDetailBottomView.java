/*
 * Draws a white filled shape whose top edge curves downward. On each draw the path runs as a
 * quadratic curve from the top-left to the top-right corner, then down the right side, along the
 * bottom and back. currentHeight is the curve's control-point depth; CircleBottomBehavior sets it
 * from outside, and each change triggers a redraw.
 */
package com.elvitro.tennews.widget.article;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elvitro.tennews.R;
import com.elvitro.tennews.utils.ScreenUtil;

public class ArticleDetailBottomView extends View {

    private float currentHeight;
    private Paint mPaint;
    private Path mPath;

    public ArticleDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The initial control depth is the value ScreenUtil.FloatToDp returns for 44.
        currentHeight = ScreenUtil.FloatToDp(getContext(), 44);
        init();
    }

    public ArticleDetailBottomView(Context context) {
        this(context, null);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        mPaint.setStyle(Paint.Style.FILL);
        mPath = new Path();
    }

    private void pathTo() {
        mPath.reset();

        int width = getWidth();

        int height = getHeight();

        mPath.moveTo(0, 0);

        // The control point sits at half width and currentHeight down, but a quadratic curve
        // reaches only half that depth at its midpoint; a control depth of 88px dips the edge to
        // 44px at the centre.
        mPath.quadTo(width / 2, currentHeight, width, 0);

        mPath.lineTo(width, height);

        mPath.lineTo(0, height);

        mPath.close();
    }

    public void setCurrentHeight(float currentHeight) {
        this.currentHeight = currentHeight;
        // Zero is replaced by the FloatToDp value for 32, so this setter never flattens the arc
        // completely; postInvalidate allows calls from any thread.
        if (currentHeight == 0) {
            this.currentHeight = ScreenUtil.FloatToDp(getContext(), 32);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so it follows the current size and depth.
        pathTo();
        canvas.drawPath(mPath, mPaint);
    }
}
