package com.squareup.ui.main

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTimingName
import com.squareup.analytics.event.v1.TimingEvent
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.util.Clock
import javax.inject.Inject

/**
 * [TransactionMetrics] logged on the ES1 timing stream: one event per sale, when it ends, with the
 * time from its first item, the time its tender took to process and the screens it went through.
 */
class Es1TransactionMetrics @Inject constructor(
  private val analytics: Analytics,
  private val clock: Clock
) : TransactionMetrics {
  private var startMs = -1L
  private var tenderStartMs = -1L
  private var paymentType: String? = null
  private var screenCount = 0

  override fun beginTransaction() {
    startMs = clock.elapsedRealtime
    tenderStartMs = -1L
    paymentType = null
    screenCount = 0
  }

  override fun startProcessingTender(paymentType: PaymentType) {
    tenderStartMs = clock.elapsedRealtime
    this.paymentType = paymentType.javaClass.simpleName
  }

  override fun onScreenChange(screen: Any) {
    if (startMs >= 0) screenCount++
  }

  override fun endTransaction(uniqueKey: String) {
    // A sale that was never begun here (e.g. started before this scope) has nothing to time.
    if (startMs < 0) return
    val now = clock.elapsedRealtime
    analytics.logEvent(
        TransactionTimingEvent(
            uniqueKey, now - startMs, if (tenderStartMs < 0) -1L else now - tenderStartMs,
            paymentType, screenCount
        )
    )
    startMs = -1L
  }

  class TransactionTimingEvent(
    @Suppress("unused") val transaction_unique_key: String,
    @Suppress("unused") val duration_ms: Long,
    @Suppress("unused") val tender_processing_ms: Long,
    @Suppress("unused") val payment_type: String?,
    @Suppress("unused") val screen_count: Int
  ) : TimingEvent(RegisterTimingName.TRANSACTION)
}
