// Stand-in for RongCloud push (io.rong.push.RongPushClient): there is no Huawei or Xiaomi push service
// here, so registering does nothing.
package io.rong.push;

import android.content.Context;

public class RongPushClient {
    public static void registerHWPush(Context context) {
    }

    public static void registerMiPush(Context context, String appId, String appKey) {
    }
}
