package com.elvitro.tennews.common.event;

/**
 * @Description 用户登录注销事件
 */
public enum  UserEvent {
    LOGIN,   // 用户登录
    INVALID,  //用户登录失效
    LOGOUT,   //用户注销
    /**
     * Adding a constant before any of these changes their ordinal() values.
     */
    BE_COERCED_OUT
}
