/*
 * Emits protobuf tags and base-128 varints byte by byte to the stream; MessageSchema writes
 * through it.
 */
package io.reactivex.rxjava2;

import java.io.IOException;
import java.io.OutputStream;

/** Writes protobuf wire format to a stream. */
public class ProtoOutput {
  public final OutputStream out;

  /** What a schema writes a message's fields through: this output itself. */
  public final ProtoOutput writer = this;

  public ProtoOutput(OutputStream out) {
    this.out = out;
  }

  public void writeTag(int fieldNumber, int wireType) throws IOException {
    // The field number sits above three wire-type bits: field 2, type 0 gives 16.
    writeVarint((fieldNumber << 3) | wireType);
  }

  public void writeVarint(long value) throws IOException {
    // Seven bits per byte, low first, with the high bit set while more follow; the unsigned shift
    // makes negative values end after ten bytes.
    while ((value & ~0x7FL) != 0) {
      out.write((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write((int) value);
  }
}
