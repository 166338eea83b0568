package com.squareup.cardreaders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a value can be carried in a Bundle or Intent.
 */
@Parcelize
data class PaymentReadiness(
  /**
   * Readiness of the reader for accepting an EMV chip card insertion (dip).
   */
  val emvDipReady: Readiness,

  /**
   * Readiness of an EMV application for accepting chip tap transactions via a contactless
   * card reader.
   */
  val emvTapReady: Readiness,

  /**
   * Readiness of the reader for accepting a card swipe.
   */
  val swipeReady: Readiness,

  /**
   * Readiness of the reader for accepting a TMN tap.
   */
  val tmnTapReady: Readiness,

  /**
   * Whether a chip card is currently inserted in the reader.
   */
  val cardInserted: Boolean = false,
) : Parcelable {
  companion object {
    /**
     * Starting value before any reader is connected: every payment method reports NotConnected,
     * and cardInserted takes its default of false.
     */
    val NOT_CONNECTED = PaymentReadiness(
        emvDipReady = Readiness.NotReady.NotConnected,
        emvTapReady = Readiness.NotReady.NotConnected,
        swipeReady = Readiness.NotReady.NotConnected,
        tmnTapReady = Readiness.NotReady.NotConnected,
    )
  }
}
