/*
 * Reports payment sound settings activity to analytics: a view log when the settings screen is
 * shown, and an action event carrying the new value when the card network sounds toggle changes.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterViewName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

import javax.inject.Inject

class PaymentSoundSettingsAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun logShowPaymentSoundSettings() {
    analytics.logView(RegisterViewName.PAYMENT_SOUNDS_SETTINGS)
  }

  fun logUpdatePaymentSoundSettings(enabled: Boolean) {
    // The toggle value is carried in the event's data class field.
    analytics.logEvent(UpdatePaymentSoundSettingsEvent(enabled))
  }

  /**
   * Log when the payment sound settings is updated.
   */
  data class UpdatePaymentSoundSettingsEvent(val value: Boolean) : EventStreamEvent(
    EventStream.Name.ACTION,
    "Payment Sounds Settings: Toggle: Allow Card Network Sounds"
  )
}
