/*
 * Holds one process-wide Tencent instance. register creates it lazily with the application
 * instance under a class lock, and getTencent returns it, which is null until register has run.
 */
package com.elvitro.tennews.common.qq;

import com.elvitro.tennews.base.BaseApplication;
import com.tencent.tauth.Tencent;

/**
 * @Description QQ SDK管理类
 */
public class QQSDK {
    private static Tencent sTencent;

    private QQSDK() {

    }

    public static void register() {
        if (sTencent == null) {
            synchronized (QQSDK.class) {
                if (sTencent == null) {

                    sTencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.getInstance());
                }
            }
        }
    }

    public static Tencent getTencent() {
        return sTencent;
    }
}
