/*
 * Builds a two-color, clamped LinearGradient across a view of the given size, choosing the axis
 * and its sense from gradientDirection.
 */
package com.elvitro.tennews.widget.crescento;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * 渐变色
 */
class GradientProvider {
    static Shader getShader(int gradientStartColor, int gradientEndColor, int gradientDirection,
                            int width, int height) {
        Shader mShader;

        switch (gradientDirection) {

            // 0 runs from start color to end color top to bottom, 1 bottom to top, 2 left to right
            // and 3 right to left; CLAMP extends the end colors past the line.
            case 0:
                mShader = new LinearGradient(0, 0, 0, height, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
            case 1:
                mShader = new LinearGradient(0, height, 0, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
            case 2:
                mShader = new LinearGradient(0, 0, width, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
            case 3:
                mShader = new LinearGradient(width, 0, 0, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
            // Any other value gives a horizontal gradient from x 0 to x height, so its length
            // follows the height rather than the width.
            default:
                mShader = new LinearGradient(0, 0, height, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        }

        return mShader;
    }
}
