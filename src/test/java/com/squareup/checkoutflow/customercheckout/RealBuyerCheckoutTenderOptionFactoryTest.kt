/*
 * Builds the buyer checkout tender option for a given merchant country and calls its title and
 * enabled strategies on DisplayData values. Those values vary only the amount, the connectivity
 * and offline support. The workflow and result handler passed to the factory throw if used, so the
 * test exercises only the row's wording and enablement.
 */
package com.squareup.checkoutflow.customercheckout

import com.squareup.CountryCode
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.DisplayData
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.user.MerchantCountryCodeProvider
import dagger.Lazy
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The buyer checkout (card) row of the select method screen: its wording and when it can be chosen. */
@RunWith(RobolectricTestRunner::class)
class RealBuyerCheckoutTenderOptionFactoryTest {
  private fun option(country: CountryCode) = RealBuyerCheckoutTenderOptionFactory(
      RuntimeEnvironment.getApplication(),
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillBuyerCheckoutWorkflow::class.java)) { _, _, _ ->
        error("not rendered here")
      } as BillBuyerCheckoutWorkflow,
      Lazy<TenderPaymentResultHandler> { error("no result here") },
      object : MerchantCountryCodeProvider {
        override val countryCode = country
      }
  ).getTenderOption()

  /**
   * The amounts are in cents, and 10_000 and 100 bound the sale. 50 falls below the lower bound,
   * while 500 sits between the two.
   */
  private fun data(cents: Long, online: Boolean, offlineSupported: Boolean = false) = DisplayData(
      Money(cents, USD), false, online, false, false, null, Money(10_000L, USD), Money(100L, USD),
      offlineSupported
  )

  @Test fun cardRowIsWordedByCountryAndOffOutsideLimitsOrOffline() {
    val us = option(CountryCode.US)
    assertEquals("Tap, Insert or Swipe", us.titleStrategy(data(500, online = true)))
    assertEquals(true, us.isEnabledStrategy(data(500, online = true)))
    // Under the minimum, or offline without offline payments: not offered.
    assertEquals(false, us.isEnabledStrategy(data(50, online = true)))
    assertEquals("Tap, Insert or Swipe (online only)", us.titleStrategy(data(500, online = false)))
    assertEquals(false, us.isEnabledStrategy(data(500, online = false)))
    // The same offline data with offlineSupported true enables the row again.
    assertEquals(true, us.isEnabledStrategy(data(500, online = false, offlineSupported = true)))

    // A JP merchant gets the credit or debit wording for the same online $5.00 data.
    assertEquals("Credit or Debit", option(CountryCode.JP).titleStrategy(data(500, online = true)))
  }
}
