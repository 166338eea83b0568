/*
 * Tests how calculateTipping picks tip options and a custom tip cap from the bill amount, and that
 * it turns tipping off when the settings disable it. The factory is built from
 * AccountStatusSettings, the feature stub and a receipt auto-close provider. The account status
 * suppliers and the receipt override throw when read, so any read of them fails the test. Only the
 * locale, the features and the always-false controllers answer.
 */
package com.squareup.checkoutflow

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity.NoAutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseOverride
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider
import com.squareup.money.MoneyBuilder
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.server.account.status.Tipping
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.TipSettings
import com.squareup.settings.server.TipSettings.TippingCalculationPhase.POST_TAX_TIP_CALCULATION
import dagger.Lazy
import io.reactivex.Observable
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RealCheckoutSettingConfigurationsFactoryTest {
  /**
   * Reports every feature off. The same stub goes to both the settings and the factory.
   */
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * Only the Locale.US supplier, the feature stub and the two always-false controllers give real
   * answers here.
   */
  private val factory = RealCheckoutSettingConfigurationsFactory(
      AccountStatusSettings(
          Lazy<AccountStatusProvider> { error("not read for tipping") },
          { error("not read for tipping") },
          { Locale.US },
          noFeatures,
          object : CatalogIntegrationController {
            override fun shouldShowPartiallyRolledOutFeature() = false
            override fun shouldShowNewFeature() = false
            override fun hasExtraServiceOptions() = false
          },
          object : StoreAndForwardEnabledSetting {
            override fun enabled() = false
          }
      ),
      noFeatures,
      object : ReceiptAutoCloseProvider {
        override val receiptAutoCloseOverride: ReceiptAutoCloseOverride
          get() = error("not read for tipping")
      }
  )

  /**
   * Only the enabled flag varies. The calculation is post-tax, and the Tipping proto sets a manual
   * tip entry maximum of 20 percent, which the custom-tip caps below follow.
   */
  private fun tipSettings(enabled: Boolean) =
    TipSettings(
        enabled, false, true, false, POST_TAX_TIP_CALCULATION, null,
        Tipping.Builder().manual_tip_entry_max_percentage(20.0).build(), false
    )

  @Test fun smallBillsGetDollarTipsLargerOnesPercentagesACappedCustomTipAndNoneWithTippingOff() {
    val fiveDollars = factory.calculateTipping(
        MoneyBuilder.of(500, USD), tipSettings(true), NoAutoGratuity, NoDiscount, false
    ) as TipEnabled
    // A $5.00 bill (500 cents) gets the under-threshold defaults. 20% of 500 is 100 cents, below
    // the $3.00 floor, so the floor sets the cap.
    assertEquals(TipSettings.DEFAULT_SMART_TIPPING_UNDER_THRESHOLD_OPTIONS, fiveDollars.tipOptions)
    // A custom tip may reach 20% of the bill, and never less than $3.
    assertEquals(MoneyBuilder.of(300, USD), fiveDollars.customTipMaxMoney)

    val fiftyDollars = factory.calculateTipping(
        MoneyBuilder.of(5000, USD), tipSettings(true), NoAutoGratuity, NoDiscount, false
    ) as TipEnabled
    // At $50.00 the over-threshold defaults apply, and only the options' percentages are compared,
    // not the whole option objects.
    assertEquals(
        TipSettings.DEFAULT_SMART_TIPPING_OVER_THRESHOLD_OPTIONS.map { it.percentage },
        fiftyDollars.tipOptions.map { it.percentage }
    )
    // 20% of 5000 cents is 1000, which is above the 300-cent floor, so the cap is $10.00.
    assertEquals(MoneyBuilder.of(1000, USD), fiftyDollars.customTipMaxMoney)
    assertTrue(fiftyDollars.asksForTips)

    // With tipping switched off, the same $5.00 call must return the TipDisabled object itself, so
    // it is checked by identity.
    assertSame(
        TipDisabled,
        factory.calculateTipping(MoneyBuilder.of(500, USD), tipSettings(false), NoAutoGratuity, NoDiscount, false)
    )
  }
}
