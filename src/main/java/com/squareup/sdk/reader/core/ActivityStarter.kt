package com.squareup.sdk.reader.core

import com.squareup.sdk.reader.checkout.CheckoutParameters

/** Starts the SDK's activities for a result ([ResultFragment] does it for the host's activity). */
interface ActivityStarter {
  fun startCheckoutActivity(checkoutParameters: CheckoutParameters)

  fun startStoreCardActivity(customerId: String)

  fun startReaderSettingsActivity()
}
