/*
 * Shared constants: two integer action codes and three string codes for the fast-login type,
 * numbered 1 to 3.
 */
package com.elvitro.tennews.publics;

public class TenNewsStaticValue {
    public static final int DoSomething_LOGINOUT = 11110001;
    public static final int DoSomething_FINISH_THIS = 11110002;

    public static final String FAST_LOGIN_TYPE_QQ ="1";
    public static final String FAST_LOGIN_TYPE_WECHAT ="2";
    public static final String FAST_LOGIN_TYPE_WEIBO ="3";
}
