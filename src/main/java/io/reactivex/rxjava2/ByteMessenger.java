/*
 * A channel messaging contract: bind a handler and queue to a channel, send buffers with or
 * without a reply, and obtain a HandlerQueue.
 */
package io.reactivex.rxjava2;

import java.nio.ByteBuffer;

public interface ByteMessenger {
  void sendReply(String channel, MessageHandler handler, HandlerQueue queue);

  void sendBuffer(String channel, ByteBuffer buffer, ReplyCallback callback);

  void sendMessage(String channel, MessageHandler handler);

  void sendBufferNoCallback(String channel, ByteBuffer buffer);

  HandlerQueue resolveRequest(QueueOptions options);
}
