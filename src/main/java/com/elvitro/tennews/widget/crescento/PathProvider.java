package com.elvitro.tennews.widget.crescento;

import android.graphics.Path;

/**
 * 确定画笔路径
 */
class PathProvider {
    /**
     * Direction 0 bulges outward. With position 0, the bottom corners sit at height - c and the
     * control point at height + c, so the middle of the curve touches height exactly; for example,
     * c = 20 and h = 300 give corners at 280 and a middle at 300. Any other position mirrors this
     * on the top edge.
     */
    static Path getOutlinePath(int width, int height, int mOutlineCurveHeight, int gradientDirection, int position) {
        Path mOLPath;
        mOLPath = new Path();
        if (gradientDirection == 0) {
            if (position == 0) {
                mOLPath.moveTo(0, 0);
                mOLPath.lineTo(0, height - mOutlineCurveHeight);
                mOLPath.quadTo(width / 2, height + mOutlineCurveHeight, width, height - mOutlineCurveHeight);
                mOLPath.lineTo(width, 0);
                mOLPath.lineTo(0, 0);
                mOLPath.close();
            } else {

                mOLPath.moveTo(0, height);
                mOLPath.lineTo(0, mOutlineCurveHeight);
                mOLPath.quadTo(width / 2, -mOutlineCurveHeight, width, mOutlineCurveHeight);
                mOLPath.lineTo(width, height);
                mOLPath.close();
            }

        } else {
            // This branch curves inward: the corners stay at height and the middle rises to height
            // - c/2.
            if (position == 0) {

                mOLPath.moveTo(0, 0);

                mOLPath.lineTo(0, height);

                mOLPath.quadTo(width / 2, height - mOutlineCurveHeight, width, height);

                mOLPath.lineTo(width, 0);

                mOLPath.lineTo(0, 0);

                mOLPath.close();
            } else {
                mOLPath.moveTo(0, height);
                mOLPath.lineTo(0, 0);
                mOLPath.quadTo(width / 2, mOutlineCurveHeight, width, 0);
                mOLPath.lineTo(width, height);
                mOLPath.lineTo(0, height);
                mOLPath.close();
            }

        }
        return mOLPath;
    }


    /**
     * Builds the region to cut away, below the bottom curve for position 0 or above the top curve
     * otherwise.
     */
    static Path getClipPath(int width, int height, int mCurvatureHeight, int direction, int position) {
        Path mPath;
        mPath = new Path();
        if (direction == 0) {
            if (position == 0) {
                mPath.moveTo(0, height - mCurvatureHeight);
                mPath.quadTo(width / 2, height + mCurvatureHeight, width, height - mCurvatureHeight);
                mPath.lineTo(width, 0);
                mPath.lineTo(width, height);
                mPath.lineTo(0, height);
                mPath.close();
            } else {

                mPath.moveTo(0, 0);
                mPath.lineTo(width, 0);
                mPath.lineTo(width, mCurvatureHeight);
                mPath.quadTo(width / 2, -mCurvatureHeight, 0, mCurvatureHeight);
                mPath.lineTo(0, 0);
                mPath.close();
            }

        } else {
            if (position == 0) {
                mPath.moveTo(0, height);
                // The control point at height - 2c puts the middle of the curve c above the bottom
                // edge; for example, c = 20 rises 20.
                mPath.quadTo(width / 2, height - mCurvatureHeight * 2, width, height);
                mPath.lineTo(width, height);
                mPath.close();
            } else {
                mPath.moveTo(0, 0);
                mPath.lineTo(width, 0);
                // The control point at 2c puts the middle of the curve c below the top edge.
                mPath.quadTo(width / 2, mCurvatureHeight * 2, 0, 0);
                mPath.lineTo(0, 0);
                mPath.close();
            }

        }
        return mPath;
    }
}
