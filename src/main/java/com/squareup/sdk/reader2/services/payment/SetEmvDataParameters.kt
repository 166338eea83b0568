package com.squareup.sdk.reader2.services.payment

/**
 * The card's EMV data for the payment [payment_id], sent once the card has approved it.
 */
class SetEmvDataParameters(
  val payment_id: String,
  val emv_data: ByteArray
)
