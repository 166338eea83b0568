package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.protos.common.Money
import java.util.Locale

/**
 * What buyer checkout runs with.
 *
 * @param skipCart start past the cart screen.
 * @param tip the tip already added, if any; no tip is asked for then.
 * @param merchantRequiredToCollectTipBeforeAuth the tip is asked for before the card is read.
 */
data class BuyerCheckoutProps(
  val displayItems: List<DisplayItem>,
  val buyerLocale: Locale,
  val amountDue: Money,
  val tip: Money?,
  val skipCart: Boolean,
  val isBuyerCheckoutDefaultEnabled: Boolean,
  val isSkipCartScreenEnabled: Boolean,
  val tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
  val merchantRequiredToCollectTipBeforeAuth: Boolean,
  val merchantCountryCode: CountryCode
)
