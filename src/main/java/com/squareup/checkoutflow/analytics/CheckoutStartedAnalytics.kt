/*
 * Logs a "Checkout Started" event carrying the client id, the cart total in cents, and snapshots
 * of one feature flag and one payment sound setting. Both are read at the moment of logging.
 */
package com.squareup.checkoutflow.analytics

import com.squareup.analytics.Analytics
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.settings.server.Features
import javax.inject.Inject

class CheckoutStartedAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val features: Features,
  private val paymentSoundSettings: PaymentSoundSettings
) {
  /**
   * The maps go into the event as their Kotlin toString form, for example
   * "{allow_card_network_sounds=true}", not as structured data.
   */
  fun logStartCheckoutflow(checkoutClientId: String, totalCartAmountCents: Long) {
    analytics.logEvent(
      CheckoutStartedEvent(
        checkout_client_id = checkoutClientId,
        feature_flags = createFeatureFlagMap().toString(),
        settings = createSettingsMap().toString(),
        total_cart_amount_cents = totalCartAmountCents
      )
    )
  }

  private fun createSettingsMap(): Map<String, Boolean> = mapOf(
    "allow_card_network_sounds" to paymentSoundSettings.allowCardNetworkSounds
  )

  /**
   * The flag is read from Features when each event is built, so the event records its state at
   * checkout start.
   */
  private fun createFeatureFlagMap(): Map<String, Boolean> = mapOf(
    "can_play_mastercard_emv_tones" to features.isEnabled(Features.Feature.CAN_PLAY_MASTERCARD_EMV_TONES)
  )

  /**
   * The properties keep their snake_case names as the event's field names.
   */
  data class CheckoutStartedEvent(
    val checkout_client_id: String,
    val feature_flags: String,
    val settings: String,
    val total_cart_amount_cents: Long
  ) : EventStreamEvent(
    es1EventName = "Checkout",
    es1EventValue = "Checkout Started"
  )
}
