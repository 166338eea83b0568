/*
 * Builds a RealPaymentEngine for a given server messenger. The reader messenger, background
 * observer, main scheduler and analytics are injected once and shared by every engine this factory
 * creates.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.analytics.Analytics
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.sdk.reader2.payment.engine.ApplicationStateObserver
import com.squareup.sdk.reader2.payment.engine.PaymentEngine
import com.squareup.sdk.reader2.payment.engine.RealPaymentEngine
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.thread.Main
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * Creates a [PaymentEngine] for a given [PaymentServiceMessenger].
 */
class PaymentEngineFactory @Inject constructor(
  private val readerMessenger: CardreaderPayments,
  private val backgroundObserver: ApplicationStateObserver,
  @Main private val mainScheduler: Scheduler,
  private val analytics: Analytics
) {
  /**
   * Each call constructs a new engine; nothing is cached.
   */
  fun create(serverMessenger: PaymentServiceMessenger): PaymentEngine {
    return RealPaymentEngine(readerMessenger, serverMessenger, backgroundObserver, mainScheduler, analytics)
  }
}
