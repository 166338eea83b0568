package com.squareup.payment.offline

/** For apps that never offer to take payments offline. */
object NeverOfferOnlineMode : OfflineModeCanBeOffered {
  override fun value(): Boolean = false
}
