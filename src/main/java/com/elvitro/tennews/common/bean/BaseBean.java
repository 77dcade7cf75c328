package com.elvitro.tennews.common.bean;

/**
 * 接口返回的公共部分 {"status":..., "msg":...}
 */
public class BaseBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
