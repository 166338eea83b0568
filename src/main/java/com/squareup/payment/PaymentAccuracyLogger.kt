/*
 * Builds one analytics event for each capture, from the transaction's payment and totals, and
 * hands it to Analytics. Amounts are logged as raw longs taken from Money.
 */
package com.squareup.payment

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

/** Logs each payment the device captures, so the amounts charged can be checked against the bills. */
class PaymentAccuracyLogger @Inject constructor(private val analytics: Analytics) {
  fun logCapture(transaction: Transaction, userInitiated: Boolean) {
    val payment = transaction.requirePayment()
    // grandTotal and tip may be null; the safe calls then log null amounts instead of throwing.
    analytics.logEvent(
        PaymentCapturedEvent(
            payment.uniqueClientId, transaction.grandTotal?.amount, payment.tip?.amount,
            payment.isStoreAndForward, userInitiated
        )
    )
  }

  private class PaymentCapturedEvent(
    @Suppress("unused") private val payment_unique_client_id: String?,
    @Suppress("unused") private val total_amount: Long?,
    @Suppress("unused") private val tip_amount: Long?,
    @Suppress("unused") private val store_and_forward: Boolean,
    @Suppress("unused") private val user_initiated: Boolean
  ) : EventStreamEvent(EventStream.Name.ACTION, "Payment Captured")
}
