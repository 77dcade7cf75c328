/*
 * Builds paths for a view with one curved edge, for a given width, height and curvature.
 * getOutlinePath encloses the main shape, and getClipPath encloses a strip along the same curved
 * edge. direction 0 bulges the edge outward and any other value bows it inward; position 0 curves
 * the bottom edge and any other value the top. Each call returns a new Path, and width / 2 uses
 * integer division.
 */
package com.elvitro.tennews.widget.crescento;

import android.graphics.Path;

/**
 * 确定画笔路径
 */
class PathProvider {
    static Path getOutlinePath(int width, int height, int curvatureHeight, int direction, int position) {
        Path mOutlinePath;
        mOutlinePath = new Path();
        if (direction == 0) {
            if (position == 0) {
                mOutlinePath.moveTo(0, 0);
                mOutlinePath.lineTo(0, height - curvatureHeight);
                // The curve ends at height - curvatureHeight with its control at height +
                // curvatureHeight, so the midpoint lands on the bottom: for height 200 and
                // curvature 20, the ends are at 180, the control at 220, and the centre at (180 +
                // 440 + 180) / 4 = 200.
                mOutlinePath.quadTo(width / 2, height + curvatureHeight, width, height - curvatureHeight);
                mOutlinePath.lineTo(width, 0);
                mOutlinePath.lineTo(0, 0);
                mOutlinePath.close();
            } else {

                mOutlinePath.moveTo(0, height);
                mOutlinePath.lineTo(0, curvatureHeight);
                // The mirror case at the top: the ends sit at curvatureHeight and the control at
                // -curvatureHeight, so the centre touches y 0.
                mOutlinePath.quadTo(width / 2, -curvatureHeight, width, curvatureHeight);
                mOutlinePath.lineTo(width, height);
                mOutlinePath.close();
            }

        } else {
            if (position == 0) {

                mOutlinePath.moveTo(0, 0);

                mOutlinePath.lineTo(0, height);

                // The corners stay at the bottom while the centre rises to height -
                // curvatureHeight / 2, which is 190 for height 200 and curvature 20.
                mOutlinePath.quadTo(width / 2, height - curvatureHeight, width, height);

                mOutlinePath.lineTo(width, 0);

                mOutlinePath.lineTo(0, 0);

                mOutlinePath.close();
            } else {
                mOutlinePath.moveTo(0, height);
                mOutlinePath.lineTo(0, 0);
                // The centre dips to curvatureHeight / 2 below the top.
                mOutlinePath.quadTo(width / 2, curvatureHeight, width, 0);
                mOutlinePath.lineTo(width, height);
                mOutlinePath.lineTo(0, height);
                mOutlinePath.close();
            }

        }
        return mOutlinePath;
    }


    static Path getClipPath(int width, int height, int curvatureHeight, int direction, int position) {
        Path mPath;
        mPath = new Path();
        if (direction == 0) {
            if (position == 0) {
                // Encloses the area between the bulging curve and the bottom edge; the line up to
                // (width, 0) and back down the same right edge adds no area.
                mPath.moveTo(0, height - curvatureHeight);
                mPath.quadTo(width / 2, height + curvatureHeight, width, height - curvatureHeight);
                mPath.lineTo(width, 0);
                mPath.lineTo(width, height);
                mPath.lineTo(0, height);
                mPath.close();
            } else {

                // Encloses the strip between the top edge and the curve, which touches the top at
                // the centre.
                mPath.moveTo(0, 0);
                mPath.lineTo(width, 0);
                mPath.lineTo(width, curvatureHeight);
                mPath.quadTo(width / 2, -curvatureHeight, 0, curvatureHeight);
                mPath.lineTo(0, 0);
                mPath.close();
            }

        } else {
            if (position == 0) {
                mPath.moveTo(0, height);
                // Doubling curvatureHeight puts the arch's peak curvatureHeight above the bottom,
                // which is 180 for height 200 and curvature 20; close seals the arch along the
                // bottom edge.
                mPath.quadTo(width / 2, height - curvatureHeight * 2, width, height);
                mPath.lineTo(width, height);
                mPath.close();
            } else {
                mPath.moveTo(0, 0);
                mPath.lineTo(width, 0);
                // The dip likewise reaches curvatureHeight below the top, enclosing the region
                // between the top edge and the curve.
                mPath.quadTo(width / 2, curvatureHeight * 2, 0, 0);
                mPath.lineTo(0, 0);
                mPath.close();
            }

        }
        return mPath;
    }
}
