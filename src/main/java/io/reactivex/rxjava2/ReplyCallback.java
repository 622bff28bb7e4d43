/*
 * Receives the reply buffer; MessageDispatcher passes null when no handler is bound.
 */
package io.reactivex.rxjava2;

import java.nio.ByteBuffer;

public interface ReplyCallback {
  void reply(ByteBuffer reply);
}
