/*
 * Calls the module's provider functions directly. Each check calls the provider again instead of
 * reusing the object that stored the value. Miryo ids are stored under a folder from
 * TemporaryFolder, one folder for each user. The tender tip cache sits in the Robolectric
 * application's shared preferences and is read and written with the app's Gson.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.gson.GsonProvider
import com.squareup.papersignature.TenderStatusCache
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The logged-in user's own settings: kept apart per user and per value, and read back as stored. */
@RunWith(RobolectricTestRunner::class)
class LoggedInSettingsModuleTest {
  @get:Rule val folders = TemporaryFolder()
  private val gson = GsonProvider.gson()

  @Test fun miryoIdsAreKeptApartAndPerUser() {
    val user = folders.newFolder()
    LoggedInSettingsModule.provideMiryoConnectionId(gson, user).set("connection-1")
    LoggedInSettingsModule.provideMiryoTransactionId(gson, user).set("transaction-1")

    assertEquals("connection-1", LoggedInSettingsModule.provideMiryoConnectionId(gson, user).get())
    assertEquals("transaction-1", LoggedInSettingsModule.provideMiryoTransactionId(gson, user).get())
    // A second, untouched folder has no stored connection id, so the test expects null.
    assertNull(LoggedInSettingsModule.provideMiryoConnectionId(gson, folders.newFolder()).get())
  }

  @Test fun tenderTipsAreReadBackFromTheCache() {
    val preferences = RxSharedPreferences.create(
        RuntimeEnvironment.getApplication().getSharedPreferences("logged-in", 0)
    )
    // With nothing stored yet, the cache reads as an empty map, not null.
    assertEquals(emptyMap<String, Any>(), LoggedInSettingsModule.provideTenderTipCacheSetting(preferences, gson).get())

    LoggedInSettingsModule.provideTenderTipCacheSetting(preferences, gson)
        .set(mapOf("tender-1" to TenderStatusCache.CacheEntry(Money(150L, CurrencyCode.USD), 7L)))
    // The entry is read through a new provider call, and the test checks its tip, 150 cents in
    // USD, against what was set.
    val entry = LoggedInSettingsModule.provideTenderTipCacheSetting(preferences, gson).get().getValue("tender-1")
    assertEquals(Money(150L, CurrencyCode.USD), entry.tip)
  }
}
