/*
 * Checks how DelegatingHolder picks its delegate from its constructor argument. Kind 0 gives a
 * CompositeInfoSource. A KeysetBuilder gives the builder's own keyset manager, but only once a
 * name is set. The static helpers return one shared instance and a CollectionItemInfo.
 */
package io.reactivex.rxjava2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Holders made by kind, the keyset holder, the shared instance and the collection item. */
@RunWith(RobolectricTestRunner.class)
public class HolderTest {
  @Test
  public void defaultKindFallsBackWhenTheDescriptorFactoryIsAbsent() {
    // With no descriptor factory present, kind 0 must hold InfoFactory.generatedFactory first and
    // DelegatingHolder.fallbackFactory second. The test pins both their identities and their
    // order.
    CompositeInfoSource composite = (CompositeInfoSource) new DelegatingHolder(0).delegate;
    assertSame(InfoFactory.generatedFactory, composite.factories[0]);
    assertSame(DelegatingHolder.fallbackFactory, composite.factories[1]);
  }

  @Test
  public void keysetBuilderNeedsANameAndGivesItsManager() {
    KeysetBuilder builder = new KeysetBuilder();
    builder.context = RuntimeEnvironment.getApplication();
    builder.keysetManager = new CallbackHolder(null);
    // A context and a manager alone are not enough: with keysetName unset, the constructor throws
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new DelegatingHolder(builder));
    builder.keysetName = "keyset";
    // Once the keyset is named, the delegate is the very manager object the builder held.
    assertSame(builder.keysetManager, new DelegatingHolder(builder).delegate);
  }

  @Test
  public void sharedInstanceAndCollectionItem() {
    assertSame(DelegatingHolder.getInstance(), DelegatingHolder.getInstance());
    // The arguments go in as selected, row index, row span, column index and column span, which is
    // the order the assertions read them back.
    CollectionItemInfo info = (CollectionItemInfo) DelegatingHolder.obtainCollectionItemInfo(true, 1, 2, 3, 4).delegate;
    assertEquals(1, info.getRowIndex());
    assertEquals(2, info.getRowSpan());
    assertEquals(3, info.getColumnIndex());
    assertEquals(4, info.getColumnSpan());
    assertTrue(info.isSelected());
  }
}
