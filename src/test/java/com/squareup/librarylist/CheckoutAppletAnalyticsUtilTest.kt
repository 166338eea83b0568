/*
 * Builds a CheckoutAppletAnalytics through a dynamic proxy that returns null for every call and
 * records the first argument of each tapItemInPage call. It then logs taps on two placeholders.
 * Each tap is expected to be recorded as its own LibraryType, in call order.
 */
package com.squareup.librarylist

import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics
import com.squareup.checkout.v2.analytics.LibraryListElementType.LibraryType
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.ALL_ITEMS
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.ALL_SERVICES
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutAppletAnalyticsUtilTest {
  @Test fun eachPlaceholderTapIsLoggedAsItsOwnList() {
    val taps = mutableListOf<Any?>()
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutAppletAnalytics::class.java)) { _, method, args ->
      if (method.name == "tapItemInPage") taps += args[0]
      null
    } as CheckoutAppletAnalytics

    analytics.logPlaceholderTapped(ALL_ITEMS)
    analytics.logPlaceholderTapped(ALL_SERVICES)

    assertEquals(listOf(LibraryType.AllItems, LibraryType.AllServices), taps)
  }
}
