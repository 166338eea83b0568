/*
 * Builds the analytics event that records which payment API checkout routed a payment through.
 * createPaymentRoutingDecisionEvent turns the locale, the merchant country and the optional tender
 * details into plain strings and maps on a PaymentRoutingDecisionEvent. The event's name includes
 * the chosen API's logging string. Private extension functions turn the tender enums into readable
 * labels.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.CountryCode
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.orderpayment.TenderOption
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint.CheckoutStart.TenderSelectionConfig
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import java.util.Locale

internal object PaymentProcessDeciderAnalytics {
  @Suppress("LongParameterList")
  fun createPaymentRoutingDecisionEvent(
    cartDetails: Map<String, Any?>,
    checkoutFeatures: Map<String, Any?>,
    chosenApi: CheckoutflowAnalytics.ChosenApi,
    featureFlagDetails: Map<String, @JvmSuppressWildcards Boolean>,
    locale: Locale,
    merchantCountryCode: CountryCode,
    tenderOption: TenderOption? = null,
    tenderSelectionConfig: TenderSelectionConfig? = null,
    reasonForBillsDecision: String = ""
  ): PaymentRoutingDecisionEvent {
    // A missing tender option or selection config is logged as an empty string under its fixed key
    // rather than left out, so both maps always hold exactly one entry. For example, CardPresent
    // gives tender_info = {"tenderType": "Card Present"}.
    return PaymentRoutingDecisionEvent(
      cart_details = cartDetails,
      checkout_features = checkoutFeatures,
      chosen_api = chosenApi.apiForLogging(),
      feature_flag_details = featureFlagDetails,
      locale_country = locale.country,
      locale_language = locale.language,
      routing_factors = reasonForBillsDecision,
      tender_info = mapOf("tenderType" to (tenderOption?.nameForLogging() ?: "")),
      tender_selection =
      mapOf("tenderSelectionConfig" to (tenderSelectionConfig?.nameForLogging() ?: "")),
      user_country = merchantCountryCode.name
    )
  }

  /**
   * The event name embeds chosen_api, so each chosen API produces a distinct action name in the
   * event stream.
   */
  data class PaymentRoutingDecisionEvent(
    val cart_details: Map<String, Any?>,
    val checkout_features: Map<String, Any?>,
    val chosen_api: String,
    val feature_flag_details: Map<String, Any>,
    val locale_country: String,
    val locale_language: String,
    val routing_factors: String,
    val tender_info: Map<String, Any>,
    val tender_selection: Map<String, Any>,
    val user_country: String
  ) : EventStreamEvent(EventStream.Name.ACTION, "Checkout: Routed via $chosen_api")

  private fun TenderOption.nameForLogging(): String {
    /**
     * This when has no else branch, so the compiler rejects any new TenderOption case until a
     * label is added here.
     */
    return when (this) {
      TenderOption.ManualCardEntry -> "Keyed Card"
      TenderOption.ManualGiftCardEntry -> "Keyed (Gift) Card"
      TenderOption.CardPresent -> "Card Present"
      TenderOption.SwipedCard -> "Swiped Card"
      TenderOption.SwipedGiftCard -> "Swiped Gift Card"
    }
  }

  private fun TenderSelectionConfig.nameForLogging(): String {
    // There is one case today, and as above, a new config won't compile until it gets a label.
    return when (this) {
      TenderSelectionConfig.TerminalApiOnlyBuyerCheckout -> "Terminal API (Buyer Checkout)"
    }
  }
}
