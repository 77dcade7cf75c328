/*
 * Maps the RongIM connection status onto the app's IMConnectStatus; five states map one to one,
 * and anything else falls back to DISCONNECTED.
 */
package com.elvitro.tennews.rongIm;

import io.rong.imlib.RongIMClient;

public class RIMConverters {
    public static IMConnectStatus from(RongIMClient.ConnectionStatusListener.ConnectionStatus pConnectionStatus) {
        // States without a case below keep this default, so INVALID_TOKEN and INVALID_SERVER are
        // never returned; a null argument throws NullPointerException at the switch.
        IMConnectStatus status = IMConnectStatus.DISCONNECTED;
        switch (pConnectionStatus) {
            case CONNECTED://连接成功。
                status = IMConnectStatus.CONNECTED;
                break;
            case DISCONNECTED://断开连接。
                status = IMConnectStatus.DISCONNECTED;
                break;
            case CONNECTING://连接中。
                status = IMConnectStatus.CONNECTING;
                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                status = IMConnectStatus.INVALID_NETWORK;
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                status = IMConnectStatus.KICKED_OFFLINE;
                break;
        }
        return status;
    }
}
