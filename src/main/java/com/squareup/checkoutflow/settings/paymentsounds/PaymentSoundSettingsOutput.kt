package com.squareup.checkoutflow.settings.paymentsounds

/** What the payment sound settings page reports: a changed setting, or that it is left. */
sealed class PaymentSoundSettingsOutput {
  data class UpdatePaymentSoundSettings(val allowCardNetworkSounds: Boolean) : PaymentSoundSettingsOutput()

  object Exit : PaymentSoundSettingsOutput()
}
