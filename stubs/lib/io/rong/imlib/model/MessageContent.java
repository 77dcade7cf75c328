// Stand-in for RongCloud IM 2.x (io.rong.imlib.model.MessageContent): the body of a Message.
package io.rong.imlib.model;

public abstract class MessageContent {
}
