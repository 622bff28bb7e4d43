/*
 * Drives three DelegatingHolder paths under Robolectric. The first delivers an intent-sender
 * result to the fragment recorded as launched. The second applies window insets to a
 * CoordinatorLayout, and the third posts a preview-failure message for a PreviewDecoder. The
 * holder reads the host objects' current state on each call, so the tests change that state
 * between calls and check the outcome.
 */
package io.reactivex.rxjava2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jsksbk.communigate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Intent-sender results, window insets and the preview failure notice. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
  @Test
  public void intentSenderResultReachesItsFragment() {
    FragmentHost host = new FragmentHost();
    FragmentEntry fragment = new FragmentEntry();
    host.fragmentStore.put("f0", fragment);
    DelegatingHolder results = new DelegatingHolder(host);
    Intent data = new Intent("done");
    // With no launch record the result goes nowhere. A record naming the unknown fragment "gone"
    // is dropped too, so fragment.data stays null.
    results.deliverIntentSenderResult(new ActivityResultData(Activity.RESULT_OK, data));
    host.launchedFragments.add(new LaunchedFragmentRecord("gone", 1));
    results.deliverIntentSenderResult(new ActivityResultData(Activity.RESULT_OK, data));
    assertNull(fragment.data);

    // A record for "f0" routes the result to that fragment, with the record's request code 42, the
    // result code and the same Intent instance.
    host.launchedFragments.add(new LaunchedFragmentRecord("f0", 42));
    results.deliverIntentSenderResult(new ActivityResultData(Activity.RESULT_OK, data));
    assertEquals(42, fragment.requestCode);
    assertEquals(Activity.RESULT_OK, fragment.resultCode);
    assertSame(data, fragment.data);
  }

  @Test
  public void insetsWithATopInsetDrawTheStatusBarBackground() {
    CoordinatorLayout layout = new CoordinatorLayout(RuntimeEnvironment.getApplication());
    View child = new View(RuntimeEnvironment.getApplication());
    child.setFitsSystemWindows(true);
    layout.addView(child);
    // A 50-pixel top inset, with a child that fits system windows, turns the status-bar background
    // on. The layout must then draw, and it keeps the insets in mLastInsets.
    layout.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build());
    assertTrue(layout.mDrawStatusBarBackground);
    assertFalse(layout.willNotDraw());
    assertEquals(50, layout.mLastInsets.getTopInset());

    // Empty insets carry no top inset, so the background turns off and the layout skips drawing
    // again.
    layout.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
    assertFalse(layout.mDrawStatusBarBackground);
    assertTrue(layout.willNotDraw());
  }

  @Test
  public void previewFailureIsSentOnlyWhileRunning() {
    PreviewDecoder decoder = new PreviewDecoder();
    decoder.resultHandler = new Handler(Looper.getMainLooper());
    DelegatingHolder notifier = new DelegatingHolder(decoder);
    // While running is false nothing is posted. Once it is set, the zxing_preview_failed message
    // stays queued, because the test never idles the main looper.
    notifier.notifyPreviewFailed();
    assertFalse(decoder.resultHandler.hasMessages(R.id.zxing_preview_failed));
    decoder.running = true;
    notifier.notifyPreviewFailed();
    assertTrue(decoder.resultHandler.hasMessages(R.id.zxing_preview_failed));
  }
}
