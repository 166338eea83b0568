package com.squareup.checkoutflow

import com.squareup.protos.client.bills.CancelBillRequest

/**
 * How a checkout ended.
 */
sealed class PaymentProcessingResult {
  data class PaymentCancelled(val reason: CancelBillRequest.CancelBillType) :
    PaymentProcessingResult()

  object PaymentCompleted : PaymentProcessingResult()

  object DivertToOnboarding : PaymentProcessingResult()

  /** One tender of a split bill is done; the next one is to be collected. */
  object CollectNextTender : PaymentProcessingResult()
}
