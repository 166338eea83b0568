package com.squareup.checkout

import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.util.BigDecimals
import java.math.BigDecimal

val Surcharge.percentSurcharge: Boolean
  get() = percentage().isNonZero()

val Surcharge.flatAmountSurcharge: Boolean
  get() = (amount() ?: 0) > 0

val List<CustomSurcharge>.hasTaxes: Boolean get() = any { it.fees.isNotEmpty() }

val List<Surcharge>.customSurcharges: List<CustomSurcharge>
  get() = filter { it.isDeleted.not() }.filterIsInstance<CustomSurcharge>()

val List<Surcharge>.nonCustomSurcharges: List<Surcharge>
  get() = filterNot { it is CustomSurcharge }

private fun BigDecimal?.isNonZero() = when {
  // A null percentage means this is not a percent surcharge.
  this == null -> false
  else -> !BigDecimals.isZero(this)
}

/**
 * Returns a [CartServiceCharge] for this [CustomSurcharge] with the given [appliedAmount].
 *
 * When the surcharge has no amount, a zero amount in [currencyCode] is used.
 */
fun CustomSurcharge.toCartServiceCharge(
  appliedAmount: Money,
  currencyCode: CurrencyCode
): CartServiceCharge = CartServiceCharge(
    id(),
    name,
    nonNullAmount(currencyCode),
    percentage(),
    phase(),
    appliedAmount,
    appliedTaxes().keys
)

/**
 * A missing or unconvertible amountMoney becomes zero in currencyCode, so the cart charge always
 * has a non-null amount.
 */
private fun CustomSurcharge.nonNullAmount(currencyCode: CurrencyCode): Money =
  Dineros.toMoneyOrNull(amountMoney) ?: MoneyBuilder.of(0L, currencyCode)
