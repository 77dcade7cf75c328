/*
 * Base for response types; it exposes only the status value that JSON parsing fills in.
 */
package com.elvitro.tennews.common.bean;

/**
 * 接口返回的公共部分 {"status":...}
 */
public class BaseBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
