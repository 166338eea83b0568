package com.squareup.money

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/** [amount] of [currencyCode], as a function. */
fun of(currencyCode: CurrencyCode, amount: Long): Money = currencyCode of amount

/** `a sum b`, as a function. */
fun sum(a: Money?, b: Money): Money = a sum b

fun abs(money: Money): Money = money.abs()

fun subtract(a: Money, b: Money?): Money? = a subtract b
