package com.elvitro.tennews.common.bean;

/**
 * data 按字符串读取：数字 12 读作 "12"（收藏接口返回的 cId）。
 */
public class NormalBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
