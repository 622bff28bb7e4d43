/*
 * Checks four things that DelegatingHolder forwards to the object it wraps. These are cipher
 * lookup by transformation name through a CryptoEngineFactory, building audio attributes from a
 * usage number, collecting a SourceFlow, and writing a nested protobuf group through ProtoOutput.
 * Each test wraps a fresh object, so no state passes between tests.
 */
package io.reactivex.rxjava2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImplApi21;

import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cipher lookup, audio attributes, the mapped flow and the protobuf group field. */
@RunWith(RobolectricTestRunner.class)
public class ForwardingTest {
  @Test
  public void cipherLookup() throws Exception {
    DelegatingHolder provider = new DelegatingHolder(new CryptoEngineFactory());
    // A known transformation comes back as a Cipher reporting the full string as its algorithm. An
    // unknown name must raise the JCA NoSuchAlgorithmException.
    assertEquals("AES/GCM/NoPadding", ((Cipher) provider.getKey("AES/GCM/NoPadding")).getAlgorithm());
    assertThrows(NoSuchAlgorithmException.class, () -> provider.getKey("NoSuchCipher"));
  }

  @Test
  public void assistantUsageBecomesNavigationGuidance() {
    DelegatingHolder builder = new DelegatingHolder(6);
    // Usage 16 must come back as navigation guidance, while usage 1 passes through as media.
    // Because the same builder is reused, the second check also shows that the earlier usage does
    // not stick.
    AudioAttributes assistant = ((AudioAttributesImplApi21) builder.setUsageInt(16).toAudioAttributesImpl()).mAudioAttributes;
    assertEquals(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE, assistant.getUsage());
    AudioAttributes media = ((AudioAttributesImplApi21) builder.setUsageInt(1).toAudioAttributesImpl()).mAudioAttributes;
    assertEquals(AudioAttributes.USAGE_MEDIA, media.getUsage());
  }

  @Test
  public void flowEmitsInOrderUntilSuspended() {
    DelegatingHolder flow = new DelegatingHolder(new SourceFlow("a", "b", "c"));
    List<Object> got = new ArrayList<>();
    // A collector that returns null for every value lets all three values through in order, and
    // collect then returns UnitValue.instance.
    assertSame(UnitValue.instance, flow.collect((value, continuation) -> got.add(value), null));
    assertEquals(List.of("a", "b", "c"), got);
    got.clear();
    // ArrayList.add always returns true, so each value is recorded before the test on "b".
    // Returning COROUTINE_SUSPENDED at "b" stops emission before "c", and collect hands that same
    // marker back.
    Object suspended = flow.collect((value, continuation) -> got.add(value) && value.equals("b")
        ? SuspendMarker.COROUTINE_SUSPENDED : null, null);
    assertSame(SuspendMarker.COROUTINE_SUSPENDED, suspended);
    assertEquals(List.of("a", "b"), got);
  }

  @Test
  public void groupFieldHoldsANestedGroup() throws Exception {
    MessageBase inner = new MessageBase();
    inner.fields.put(3, 150L);
    MessageBase outer = new MessageBase();
    outer.fields.put(2, inner);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new DelegatingHolder(new ProtoOutput(out)).writeMessageField(1, outer, new MessageSchema());
    // Expected bytes are built as follows. 0x0B starts group 1 ((1<<3)|3), and 0x13 starts group 2
    // ((2<<3)|3). 0x18 is the varint tag of field 3. 150 is the varint 0x96 0x01: its low seven
    // bits with the continuation bit set, then 150>>7 = 1. 0x14 and 0x0C end groups 2 and 1
    // ((n<<3)|4).
    assertArrayEquals(new byte[] {0x0B, 0x13, 0x18, (byte) 0x96, 0x01, 0x14, 0x0C}, out.toByteArray());
  }
}
