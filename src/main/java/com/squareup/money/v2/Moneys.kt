/*
 * Converts money between the v1 common proto and the v2 connect proto, copying the amount
 * unchanged and mapping the currency enum between the two types.
 */
package com.squareup.money.v2

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.connect.v2.common.Currency

val com.squareup.protos.connect.v2.common.Money.isZero: Boolean
  get() = amount == 0L

fun com.squareup.protos.connect.v2.common.Money.toMoneyV1(): Money {
  return Money.Builder()
      .amount(amount)
      .currency_code(currency.toCurrencyCode())
      .build()
}

fun Money.toMoneyV2(): com.squareup.protos.connect.v2.common.Money {
  return com.squareup.protos.connect.v2.common.Money.Builder()
      .amount(amount)
      .currency(currency_code.toCurrency())
      .build()
}

/**
 * The currency is matched by wire value first and by enum name second. If neither the value nor
 * the name matches, valueOf throws.
 */
fun Currency.toCurrencyCode(): CurrencyCode =
    CurrencyCode.fromValue(value) ?: CurrencyCode.valueOf(name)

fun CurrencyCode.toCurrency(): Currency =
    Currency.fromValue(value) ?: Currency.valueOf(name)
