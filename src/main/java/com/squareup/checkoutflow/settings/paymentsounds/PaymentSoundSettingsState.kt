package com.squareup.checkoutflow.settings.paymentsounds

/** The page's setting as the seller changes it, and whether its back button shows. */
data class PaymentSoundSettingsState(
  val allowCardNetworkSounds: Boolean,
  val shouldShowBackButton: Boolean
)
