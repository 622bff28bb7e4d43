/*
 * The TreeMap makes iteration, as in MessageSchema.writeTo, go in ascending field number.
 */
package io.reactivex.rxjava2;

import java.util.TreeMap;

/** A message: its fields by number, each a Long (varint) or a MessageBase (group). */
public class MessageBase {
  public final TreeMap<Integer, Object> fields = new TreeMap<>();
}
