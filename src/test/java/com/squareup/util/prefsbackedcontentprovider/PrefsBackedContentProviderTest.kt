/*
 * Registers a PrefsBackedContentProvider for a one-item contract under its authority. The Rx
 * accessor first emits the item's default and then the value it sets. The provider reports stored
 * data only after the set.
 */
package com.squareup.util.prefsbackedcontentprovider

import android.os.Looper
import com.squareup.util.Urls
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrefsBackedContentProviderTest {
  /**
   * A Boolean contract item; its default, false, is what the accessor emits before anything is
   * stored.
   */
  object Enabled : ContractItem<Boolean> {
    override val default = false
  }

  object Contract : PrefsBackedContentProviderContract {
    override val authority = "com.squareup.test.prefs"
    override val items = listOf<ContractItem<*>>(Enabled)
  }

  class Provider : PrefsBackedContentProvider(Contract, "test_prefs")

  @Test fun aFlagSetThroughTheAccessorIsStoredAndObserved() {
    val provider = Robolectric.setupContentProvider(Provider::class.java, Contract.authority)
    val accessor =
      getRxContentUriSingleItemAccessor(RuntimeEnvironment.getApplication(), Contract, Enabled)
    val uri = Urls.getContentUri(Contract.authority, Enabled.path)

    /**
     * Subscribed before the first idle, so the default emission is captured.
     */
    val values = accessor.get().test()
    /**
     * Runs the work queued on the main looper before the values are checked.
     */
    shadowOf(Looper.getMainLooper()).idle()
    values.assertValues(false)
    /**
     * Emitting the default stores nothing.
     */
    assertFalse(provider.hasData(uri))

    accessor.set(true)
    shadowOf(Looper.getMainLooper()).idle()

    values.assertValues(false, true)
    assertTrue(provider.hasData(uri))
  }
}
