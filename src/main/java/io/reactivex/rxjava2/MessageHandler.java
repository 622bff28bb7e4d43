/*
 * MessageDispatcher calls onMessage either on the sender's thread or on the channel's
 * HandlerQueue.
 */
package io.reactivex.rxjava2;

import java.nio.ByteBuffer;

/** Handles the messages sent to one channel; answers through the reply callback. */
public interface MessageHandler {
  void onMessage(ByteBuffer message, ReplyCallback reply);
}
