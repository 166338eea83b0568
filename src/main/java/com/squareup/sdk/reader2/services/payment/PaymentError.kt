package com.squareup.sdk.reader2.services.payment

/**
 * An error the payments server reported, with its category and code as the names of the Connect
 * error enums.
 */
data class PaymentError(
  val category: String,
  val code: String,
  val detail: String?,
  val field: String?
)
