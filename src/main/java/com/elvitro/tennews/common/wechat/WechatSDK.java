/*
 * Keeps one shared IWXAPI for WeChat. register creates it from the app context and registers
 * APP_ID with it, unregister detaches the app, and getApi returns the instance, which is null
 * before the first register.
 */
package com.elvitro.tennews.common.wechat;

import com.elvitro.tennews.common.AppUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description 微信sdk管理
 */
public class WechatSDK {
    public static String PACKAGE_NAME = "com.tencent.mm";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // 换取openid用（wxapi.WXEntryActivity）
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static IWXAPI sApi;

    private WechatSDK() {

    }

    public static void register() {
        if (sApi == null) {
            synchronized (WechatSDK.class) {
                if (sApi == null) {
                    sApi = WXAPIFactory.createWXAPI(AppUtils.getContext(), APP_ID);
                    sApi.registerApp(APP_ID);

                }
            }
        }
    }

    /**
     * sApi stays set afterwards, so getApi still returns it and a later register call does not
     * build a new one.
     */
    public static void unregister() {
        if (sApi != null) {
            synchronized (WechatSDK.class) {
                if (sApi != null) {
                    sApi.unregisterApp();
                }
            }
        }
    }

    public static IWXAPI getApi() {
        return sApi;
    }


}
