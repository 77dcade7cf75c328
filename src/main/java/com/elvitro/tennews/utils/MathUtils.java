package com.elvitro.tennews.utils;

public class MathUtils {

    /**
     * 百分比文字，如 percent(3, 4) 为 "75%"；total 为 0 时为 "0%"
     */
    public static String percent(int part, int total) {
        if (total == 0) {
            return "0%";
        }
        return Math.round(part * 100f / total) + "%";
    }
}
