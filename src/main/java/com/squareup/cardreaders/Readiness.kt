package com.squareup.cardreaders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All possible states if the Cardreader, along if the Cardreader is able to act as a payment
 * device.
 */
sealed class Readiness : Parcelable {
  @Parcelize
  object Ready : Readiness()

  /**
   * Every state except Ready; matching on NotReady covers all blocking causes.
   */
  sealed class NotReady : Readiness() {
    @Parcelize
    object NotConnected : NotReady()

    /**
     * There's an ongoing payment.
     */
    @Parcelize
    object InPayment : NotReady()

    @Parcelize
    object Tampered : NotReady()

    /**
     * Wraps the secure-session sub-state's NotReady value, so the exact cause travels with this
     * state.
     */
    @Parcelize
    data class SecureSessionNotReady(val details: SecureSessionReadiness.NotReady) : NotReady()

    @Parcelize
    data class FirmwareUpdateNotReady(val details: FirmwareUpdateReadiness.NotReady) : NotReady()

    /**
     * There's a card on the reader, but there are no pending payments
     */
    @Parcelize
    object StaleDippedCard : NotReady()

    @Parcelize
    object MultipleDippedCards : NotReady()
  }
}
