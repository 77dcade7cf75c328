// Stand-in for RongCloud IM 2.x (io.rong.imlib.model.Message): called members only. A message as pushed by
// the IM service, holding its content.
package io.rong.imlib.model;

public class Message {
    private final MessageContent content;

    private Message(MessageContent content) {
        this.content = content;
    }

    public static Message obtain(MessageContent content) {
        return new Message(content);
    }

    public MessageContent getContent() {
        return content;
    }
}
