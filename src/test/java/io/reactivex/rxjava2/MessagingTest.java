/*
 * Tests DelegatingHolder over three messaging objects. A MessageDispatcher routes buffers to
 * per-channel handlers, and a StreamOwner forwards network changes to an event sink. A
 * ConnectivityChecker answers method calls with transport names. Network state comes from
 * Robolectric shadow capabilities, built by capabilities with the internet capability plus the
 * given transports.
 */
package io.reactivex.rxjava2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Platform messages, the event stream and the connectivity check. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
  static NetworkCapabilities capabilities(int... transports) {
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    for (int transport : transports) {
      shadowOf(capabilities).addTransportType(transport);
    }
    return capabilities;
  }

  @Test
  public void messagesReachTheChannelsHandler() throws Exception {
    DelegatingHolder messenger = new DelegatingHolder(new MessageDispatcher());
    ByteBuffer message = ByteBuffer.wrap(new byte[] {1});
    ByteBuffer[] replies = new ByteBuffer[1];
    // The "echo" handler replies with the buffer it received, so the reply callback gets the very
    // same object.
    messenger.sendMessage("echo", (received, reply) -> reply.reply(received));
    messenger.sendBuffer("echo", message, reply -> replies[0] = reply);
    assertSame(message, replies[0]);
    // Setting a null handler clears the channel, so the next message gets a null reply instead of
    // the echo.
    messenger.sendMessage("echo", null);
    messenger.sendBuffer("echo", message, reply -> replies[0] = reply);
    assertNull(replies[0]);

    // A handler registered with the task queue from resolveRequest must run off the calling
    // thread; the future waits up to five seconds for it.
    CompletableFuture<Thread> ranOn = new CompletableFuture<>();
    messenger.sendReply("queued", (received, reply) -> ranOn.complete(Thread.currentThread()),
        messenger.resolveRequest(new QueueOptions()));
    messenger.sendBufferNoCallback("queued", message);
    assertNotSame(Thread.currentThread(), ranOn.get(5, TimeUnit.SECONDS));
  }

  @Test
  public void eventsReachTheSinkUntilCancelled() {
    StreamOwner owner = new StreamOwner();
    DelegatingHolder stream = new DelegatingHolder(owner);
    List<Object> events = new ArrayList<>();
    // Between onListen and onCancel, each capability change sends one event: the list of transport
    // names. The cellular change after cancel is dropped, which leaves only [wifi].
    stream.onListen(null, events::add);
    owner.onCapabilitiesChanged(null, capabilities(NetworkCapabilities.TRANSPORT_WIFI));
    stream.onCancel();
    owner.onCapabilitiesChanged(null, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR));
    assertEquals(List.of(List.of("wifi")), events);
  }

  @Test
  public void checkDescribesTheActiveNetwork() {
    ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // The shadow's active network is given Wi-Fi capabilities, so "check" answers [wifi].
    shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities(NetworkCapabilities.TRANSPORT_WIFI));
    DelegatingHolder checker = new DelegatingHolder(new ConnectivityChecker(manager));
    ReplyResult result = new ReplyResult();
    checker.onMethodCall(new MethodInvocation("check"), result);
    assertEquals(List.of("wifi"), result.result);

    // Once the default network is marked inactive, the answer becomes [none]. A method other than
    // "check" leaves the result marked not implemented.
    shadowOf(manager).setDefaultNetworkActive(false);
    checker.onMethodCall(new MethodInvocation("check"), result);
    assertEquals(List.of("none"), result.result);

    checker.onMethodCall(new MethodInvocation("listen"), result);
    assertFalse(result.implemented);
  }

  @Test
  public void capabilitiesNameEachTransport() {
    // Names come out in a fixed order, wifi before vpn, whatever order the transports were added
    // in. Internet capability with no transport gives [other], and capabilities with nothing set
    // give [none].
    assertEquals(List.of("wifi", "vpn"), ConnectivityChecker.describeCapabilities(
        capabilities(NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_WIFI)));
    assertEquals(List.of("other"), ConnectivityChecker.describeCapabilities(capabilities()));
    assertEquals(List.of("none"), ConnectivityChecker.describeCapabilities(ShadowNetworkCapabilities.newInstance()));
  }
}
