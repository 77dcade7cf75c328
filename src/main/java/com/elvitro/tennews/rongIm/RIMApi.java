/*
 * Implements IMApi on the RongIM client. init sets up push registration and the client at most
 * once, and only in the main process. connect registers listeners and opens the connection unless
 * a connection is already active or in progress, and close logs out. Connection results, status
 * changes and received messages are republished on RxBus as IMConnectStatus, UserEvent or Message
 * objects for the rest of the app.
 */
package com.elvitro.tennews.rongIm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.common.event.UserEvent;
import com.elvitro.tennews.common.rx.RxBus;
import com.elvitro.tennews.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;

public class RIMApi implements IMApi {
    /**
     * The flag is static, so the guard holds across every RIMApi instance; it is read and set only
     * inside the class lock in init.
     */
    private static boolean isInit = false;

    public RIMApi() {
    }

    @Override
    public void init(final Context context) {
        synchronized (RIMApi.class) {
            // Other processes of the app skip setup entirely, and isInit stays false there.
            if (!isInit && AppUtils.isMainProcess(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    System.loadLibrary("sqlite");
                }

                try {
                    // Resets LAST_REQUEST_NAVI to 0 in the "Log2File" preferences before the
                    // client starts; any exception is swallowed so init still goes on.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("Log2File", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putLong("LAST_REQUEST_NAVI", 0L).apply();
                } catch (Exception e) {

                }
                // 华为推送
                RongPushClient.registerHWPush(context);
                // 小米推送
                RongPushClient.registerMiPush(context, "MI_PUSH_APP_ID", "MI_PUSH_APP_KEY");
                // 初始化聊天模块。
                RongIMClient.init(context);
                isInit = true;
            }
        }
    }

    @Override
    public void connect(String pToken) {
        // CONNECTING and CONNECTED both set isConnect, so a second call while a connection is
        // active or pending leaves the listeners and connection untouched; any other converted
        // status reconnects.
        boolean isConnect = false;
        IMConnectStatus currentStatus = getConnectionStatus();
        switch (currentStatus) {
            case CONNECTING:
            case CONNECTED:
                isConnect = true;
        }

        if (!isConnect) {
            RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(Message message, int left) {
                    // Every received message is pushed onto RxBus, where IMClient.subscribeMessage
                    // subscribers pick it up.
                    RxBus.send(message);
                    return false;
                }
            });

            RongIMClient.connect(pToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    RxBus.send(IMConnectStatus.DISCONNECTED);
                    LogUtils.d("Token 已经过期");
                }

                @Override
                public void onSuccess(String userid) {
                    RxBus.send(IMConnectStatus.CONNECTED);
                    LogUtils.d("连接融云成功 onSuccess-userid=" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    RxBus.send(IMConnectStatus.DISCONNECTED); // 融云连接失败
                    LogUtils.d("连接融云失败 errorCode=" + errorCode);
                }
            });

            RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus connectionStatus) {
                    // The converted status is always broadcast first; KICKED_OFFLINE also sends
                    // BE_COERCED_OUT.
                    IMConnectStatus status = RIMConverters.from(connectionStatus);
                    RxBus.send(status);
                    if (status == IMConnectStatus.KICKED_OFFLINE) {
                        LogUtils.i("用户账户在其他设备登录，本机会被踢掉线");
                        RxBus.send(UserEvent.BE_COERCED_OUT);
                    } else if (status == IMConnectStatus.DISCONNECTED) {
                        RxBus.send(IMConnectStatus.DISCONNECTED); // 融云连接失败
                    }
                }
            });
        }
    }

    @Override
    public void close() {
        // Logs out, then reports DISCONNECTED right away rather than waiting for a status
        // callback.
        RongIMClient.getInstance().logout();
        RxBus.send(IMConnectStatus.DISCONNECTED);
    }

    @Override
    public IMConnectStatus getConnectionStatus() {
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();// 得到当前连接状态
        return RIMConverters.from(status);
    }
}
