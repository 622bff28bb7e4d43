/*
 * Writes each varint field as tag plus value, and hands each nested MessageBase, with this schema,
 * to a DelegatingHolder around the writer.
 */
package io.reactivex.rxjava2;

import java.io.IOException;
import java.util.Map;

public class MessageSchema {
  /** Writes the message's fields in number order; a nested message is written as a group. */
  public void writeTo(MessageBase message, ProtoOutput writer) throws IOException {
    for (Map.Entry<Integer, Object> field : message.fields.entrySet()) {
      if (field.getValue() instanceof MessageBase) {
        new DelegatingHolder(writer).writeMessageField(field.getKey(), field.getValue(), this);
      } else {
        // Wire type 0 is varint: field 1 holding 300 writes 0x08, then 0xAC 0x02.
        writer.writeTag(field.getKey(), 0);
        writer.writeVarint((Long) field.getValue());
      }
    }
  }
}
