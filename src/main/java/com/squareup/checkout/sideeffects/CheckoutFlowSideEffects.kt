package com.squareup.checkout.sideeffects

import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType

/**
 * What the checkout flow does once a payment, or one tender of a split bill, has been dropped.
 */
interface CheckoutFlowSideEffects {
  fun afterPaymentOrTenderDropped(reason: CancelBillType)
}
