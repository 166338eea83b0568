/*
 * Extension properties that build Money protos from plain numbers, scaling to minor units for USD
 * and CAD.
 */
@file:JvmName("Moneys")

package com.squareup.util

import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money
import kotlin.math.roundToLong

/**
 * Rounds to the nearest cent, so 12.34.USD gives amount 1234.
 */
val Double.USD: Money
  get() = Money.Builder().amount(this.times(100).roundToLong()).currency(Currency.USD).build()

val Int.USD: Money
  get() = Money.Builder().amount(this.times(100.0).roundToLong()).currency(Currency.USD).build()

/**
 * No scaling: 500.JPY gives amount 500.
 */
val Int.JPY: Money
  get() = Money.Builder().amount(this.toLong()).currency(Currency.JPY).build()

val Double.CAD: Money
  get() = Money.Builder().amount(this.times(100).roundToLong()).currency(Currency.CAD).build()

val Long.USD: Money
  get() = Money.Builder().amount(this.times(100.0).roundToLong()).currency(Currency.USD).build()
