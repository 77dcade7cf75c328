// Stand-in for RongCloud IM 2.x (io.rong.message.TextMessage): a text message with an optional extra string.
// The app reads only the extra, so the text itself is not kept.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private String extra;

    public static TextMessage obtain(String content) {
        return new TextMessage();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
