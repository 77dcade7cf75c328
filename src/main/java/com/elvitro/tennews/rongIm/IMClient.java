/*
 * Static facade over a single RIMApi instance: init, connect and close delegate to it, and
 * subscribeMessage builds a delayed RxBus stream for a message type.
 */
package com.elvitro.tennews.rongIm;

import android.content.Context;

import com.elvitro.tennews.common.rx.RxBus;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Message;

import java.util.concurrent.TimeUnit;

/**
 * @Desc 聊天客户端。
 */
public final class IMClient {
    private static final IMApi API = new RIMApi();

    private IMClient() {
    }

    /**
     * 初始化聊天服务。
     *
     * @param context
     */
    public static void init(Context context) {
        API.init(context);
    }

    /**
     * 通过通行证连接聊天服务。
     *
     * @param pToken 通行证
     */
    public static void connect(String pToken) {
        API.connect(pToken);
    }

    /**
     * 关闭聊天服务，该方法会断开服务器连接，退出后无法收到消息。
     */
    public static void close() {
        API.close();
    }

    /**
     * 订阅指定的消息。
     *
     * @param type     消息类型
     * @param priority 接收优先级
     * @param <T>
     * @return
     */
    public static <T extends Message> Observable<T> subscribeMessage(Class<T> type,
                                                                     ReceivePriority priority) {
        // Items of the type move to the io scheduler and are then delayed by the priority's
        // milliseconds, for example 500 for LOW; delay emits on RxJava's computation scheduler, so
        // callers pick their own thread.
        return RxBus.register(type)
                .observeOn(Schedulers.io())
                .delay(priority.delay(), TimeUnit.MILLISECONDS);
    }
}
