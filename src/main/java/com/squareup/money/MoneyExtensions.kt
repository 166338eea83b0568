package com.squareup.money

import com.squareup.protos.common.Money

/**
 * Returns true if this `Money` has a positive amount.
 */
val Money.isPositive: Boolean
  get() = MoneyMath.isPositive(this)

/**
 * Returns true if this `Money` has an amount of 0. Useful for when working with [Money] if
 * the value has already been ensured to be non-null.
 */
val Money.isZero: Boolean
  get() = MoneyMath.isZero(this)

/**
 * Returns true if this `Money` value is null or is equal to `zero`. Does not throw if this
 * value is `null`.
 */
fun Money?.isNullOrZero(): Boolean = this == null || this.isZero

/**
 * Returns true if this `Money` value is not null nor equal to `zero`.
 *
 *@see isNullOrZero
 */
fun Money?.isNotNullOrZero(): Boolean = this != null && !this.isZero

/** Null-safe alias of [MoneyMath.sumNullSafe].  */
infix fun Money?.sum(other: Money): Money = MoneyMath.sumNullSafe(this, other)!!

/** Null-safe alias of [MoneyMath.subtractNullSafe].  */
infix fun Money.subtract(other: Money?): Money = MoneyMath.subtractNullSafe(this, other)

/** Returns this money with a non-negative amount.  */
fun Money.abs(): Money =
  when {
    // Non-negative amounts return the same instance. Math.abs of Long.MIN_VALUE returns
    // Long.MIN_VALUE, so that one amount stays negative.
    amount < 0 -> newBuilder().amount(Math.abs(amount)).build()
    else -> this
  }

operator fun Money.plus(other: Money): Money = MoneyMath.sum(this, other)

operator fun Money.minus(other: Money): Money = MoneyMath.subtract(this, other)

/** Compares amounts, as [MoneyMath.COMPARATOR] does. */
operator fun Money.compareTo(other: Money): Int = MoneyMath.COMPARATOR.compare(this, other)
