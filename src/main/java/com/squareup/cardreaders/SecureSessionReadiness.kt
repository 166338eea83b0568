package com.squareup.cardreaders

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The readiness of a card reader to begin processing a payment.
 */
sealed class SecureSessionReadiness : Parcelable {
  /** The card reader is ready to process a payment. */
  @Parcelize
  object Ready : SecureSessionReadiness()

  /**
   * Covers both waiting and failure, so check for Failed before treating NotReady as temporary.
   */
  sealed class NotReady : SecureSessionReadiness() {
    /** Not ready, waiting for secure session authorization. */
    @Parcelize
    object WaitingForSecureSession : NotReady()

    /**
     * Only Denied carries data, with text already localized. The other failures are singletons.
     */
    sealed class Failed : NotReady() {
      @Parcelize
      data class Denied(
        val uxHint: SecureSessionUxHint,
        val localizedTitle: String,
        val localizedDescription: String
      ) : Failed()

      @Parcelize
      object ServerError : Failed()

      /** Non-recoverable */
      @Parcelize
      object FatalError : Failed()
    }
  }
}
