package com.squareup.checkoutflow.settings.paymentsounds

/** The stored payment sound setting the settings page starts from. */
data class PaymentSoundSettingsProps(val allowCardNetworkSounds: Boolean)
