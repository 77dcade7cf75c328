package com.elvitro.tennews.rongIm;

import android.content.Context;

/**
 * Chat backend abstraction; IMClient keeps one implementation behind its static calls.
 */
public interface IMApi {
    /**
     * 初始化聊天服务。
     *
     * @param context
     */
    void init(final Context context);

    /**
     * 通过通行证连接聊天服务。
     *
     * @param pToken 通行证
     */
    void connect(String pToken);

    /**
     * 关闭聊天服务，该方法会断开服务器连接，退出后无法收到消息。
     */
    void close();

    IMConnectStatus getConnectionStatus();
}
