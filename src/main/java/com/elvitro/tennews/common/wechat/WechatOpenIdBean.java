package com.elvitro.tennews.common.wechat;

/**
 * 微信 sns/oauth2/access_token 返回，只取 openid
 */
public class WechatOpenIdBean {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
