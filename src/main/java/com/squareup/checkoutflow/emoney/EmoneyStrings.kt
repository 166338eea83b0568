/*
 * Turns amount text, such as what the reader shows, into Money.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Strings

/**
 * toLongOrNull gives null for text that is not a valid Long, including one too large, and then the
 * whole result is null instead of an exception.
 */
internal fun String.money(currencyCode: CurrencyCode) = Strings.removeNonDigits(this)
    .toLongOrNull()
    ?.let { MoneyBuilder.of(it, currencyCode) }

/** [amount], as the reader writes it, in [currencyCode]. */
@JvmName("moneyOf")
internal fun money(amount: String, currencyCode: CurrencyCode): Money? = amount.money(currencyCode)
