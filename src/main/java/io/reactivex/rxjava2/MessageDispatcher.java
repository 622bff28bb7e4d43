/*
 * sendReply binds a channel, or unbinds it when the handler is null; sendBuffer reads the binding
 * under the same lock and runs the handler outside it, inline or on the channel's queue.
 * resolveRequest hands out a new single-threaded queue whose daemon thread does not keep the JVM
 * alive.
 */
package io.reactivex.rxjava2;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps one handler a channel and delivers the messages sent to that channel.
 */
public class MessageDispatcher {
  public final HashMap<String, MessageHandler> handlers = new HashMap<>();

  public final HashMap<String, HandlerQueue> queues = new HashMap<>();

  public synchronized void sendReply(String channel, MessageHandler handler, HandlerQueue queue) {
    if (handler == null) {
      handlers.remove(channel);
      queues.remove(channel);
      return;
    }
    handlers.put(channel, handler);
    // A null queue is stored as given, and then the handler runs on the sender's thread.
    queues.put(channel, queue);
  }

  public void sendBuffer(String channel, ByteBuffer message, ReplyCallback callback) {
    MessageHandler handler;
    HandlerQueue queue;
    // Both maps are read under one lock so handler and queue come from the same registration.
    synchronized (this) {
      handler = handlers.get(channel);
      queue = queues.get(channel);
    }
    // A missing callback becomes a no-op, so nothing below checks it for null.
    ReplyCallback reply = callback != null ? callback : r -> { };
    if (handler == null) {
      // With no handler bound, the sender gets a null reply at once.
      reply.reply(null);
    } else if (queue == null) {
      handler.onMessage(message, reply);
    } else {
      queue.execute(() -> handler.onMessage(message, reply));
    }
  }

  public HandlerQueue resolveRequest(QueueOptions options) {
    // Each call creates a new executor, so two calls never share a thread.
    ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
      Thread thread = new Thread(task, "MessageDispatcher");
      thread.setDaemon(true);
      return thread;
    });
    return executor::execute;
  }
}
