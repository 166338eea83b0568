package com.squareup.cdx.payment

import com.squareup.cardreaders.PaymentReadiness
import io.reactivex.Observable

/**
 * Core interface for handling payment related reactions to a cardreader.
 */
interface CardreaderPayments {
  /**
   * Starts serving connecting readers.
   */
  fun initialize()

  /**
   * Stops serving connecting readers.
   */
  fun destroy()

  /**
   * Sends a power-up hint to the reader. The timeout is in whole seconds, not milliseconds, so
   * convert before calling.
   */
  fun sendReaderPowerupHint(timeoutSeconds: Int)

  /**
   * Emits the payment readiness of the reader.
   */
  val readerReadiness: Observable<PaymentReadiness>

  /**
   * Get a possibly infinite stream of card swipe events
   */
  val swipes: Observable<SwipeEvent>

  /**
   * Start a payment interaction for the given request.
   */
  fun startPaymentInteraction(
    paymentInteraction: PaymentInteractionRequest,
  ): PaymentInteraction
}
