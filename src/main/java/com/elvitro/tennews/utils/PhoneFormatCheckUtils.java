/*
 * Validates phone text by regular expression; a null yields false rather than an exception.
 */
package com.elvitro.tennews.utils;

public class PhoneFormatCheckUtils {

    /**
     * 大陆手机号：11 位，以 13-19 开头
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
