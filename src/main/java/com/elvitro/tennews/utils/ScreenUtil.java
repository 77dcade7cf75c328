/*
 * Reads display metrics and resources through the app context to give the screen size, dp-to-pixel
 * conversions and the status bar height.
 */
package com.elvitro.tennews.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.elvitro.tennews.common.AppUtils;

public class ScreenUtil {

    private static DisplayMetrics metrics() {
        return AppUtils.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenX() {
        return metrics().widthPixels;
    }

    public static int getScreenY() {
        return metrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5, so 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * dp 值转为像素
     */
    public static float FloatToDp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight() {
        int id = AppUtils.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system defines no such dimension, and the method then
        // returns 0.
        return id > 0 ? AppUtils.getContext().getResources().getDimensionPixelSize(id) : 0;
    }
}
