package com.squareup.money

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/** Gets a [Money] instance from a [Long] money amount and a [CurrencyCode] instance.  */
infix fun CurrencyCode.of(amount: Long): Money = Money.Builder()
    .amount(amount)
    .currency_code(this)
    .build()

/** Builds [Money] from an amount in subunits and its currency. */
object MoneyBuilder {
  @JvmStatic fun of(amount: Long, currencyCode: CurrencyCode): Money = currencyCode of amount

  @JvmStatic fun of(amount: Int, currencyCode: CurrencyCode): Money = of(amount.toLong(), currencyCode)
}
