package com.squareup.payment

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType

/** Queues the cancel of an Orders checkout, which voids its authorization. */
fun interface CancelCheckoutTaskQueue {
  fun cancelCheckout(billId: IdPair, reason: CancelBillType)
}
