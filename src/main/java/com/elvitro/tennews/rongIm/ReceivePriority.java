/*
 * Delays for message delivery in milliseconds, 0, 200 or 500, applied by IMClient.subscribeMessage
 * through delay().
 */
package com.elvitro.tennews.rongIm;

/**
 * @Desc 消息接收优先级，数值为延迟的毫秒数。
 */
public enum ReceivePriority {
    /**
     * 高优先级。
     */
    HIGH(0),

    /**
     * 普通优先级。
     */
    STANDARD(200),

    /**
     * 低优先级。
     */
    LOW(500);

    private int delay;

    ReceivePriority(int pDelay) {
        this.delay = pDelay;
    }

    public int delay() {
        return this.delay;
    }
}
