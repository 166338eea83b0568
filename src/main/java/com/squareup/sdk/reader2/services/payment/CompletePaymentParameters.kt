package com.squareup.sdk.reader2.services.payment

/**
 * Completes the payment [payment_id]; [emv_data] is the card's final EMV data when the card was
 * present, or null.
 */
data class CompletePaymentParameters(
  val payment_id: String,
  val emv_data: List<Byte>?
)
