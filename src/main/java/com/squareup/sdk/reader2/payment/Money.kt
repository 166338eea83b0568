package com.squareup.sdk.reader2.payment

/**
 * An amount in the smallest unit of its currency, e.g. 100 with USD is one dollar.
 */
data class Money(
  val amount: Long,
  val currencyCode: CurrencyCode
)
