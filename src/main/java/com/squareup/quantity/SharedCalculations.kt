package com.squareup.quantity

import com.squareup.calc.order.Item
import com.squareup.calc.order.Modifier
import com.squareup.calc.util.CalculationHelper
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.Money
import java.math.BigDecimal

/**
 * A modifier quantity times itemization quantity to give you the eg: 2 x Add cheese to a 0.5 quantity pizza itemization
 */
fun modifierQuantityTimesItemizationQuantity(
  modifierQuantity: Int,
  itemizationQuantity: BigDecimal
): String {
  // toPlainString avoids scientific notation, so small or large products print as ordinary digits.
  return CalculationHelper.modifierQuantityTimesItemQuantity(modifierQuantity, itemizationQuantity)
      .toPlainString()
}

/**
 * Multiplies a modifier's price by its quantity and item's quantity in the application.
 */
fun modifierOptionTimesQuantityMoney(
  modifierPrice: Money,
  modifierQuantity: Int,
  itemQuantity: BigDecimal
): Money {
  val totalModPrice = CalculationHelper.totalModifierPrice(modifierPrice.amount, modifierQuantity, itemQuantity)
  // The result takes its currency from the modifier price, with no conversion.
  return MoneyBuilder.of(totalModPrice, modifierPrice.currency_code)
}

/**
 * Multiplies a modifier's price by its quantity and item's quantity in the application.
 */
fun modifierOptionTimesQuantityMoneyAsLong(
  modifierPrice: Long,
  modifierQuantity: Int,
  itemQuantity: BigDecimal
): Long {
  // The result is a raw amount in the same units as modifierPrice and carries no currency.
  return CalculationHelper.totalModifierPrice(modifierPrice, modifierQuantity, itemQuantity)
}

/**
 * Multiplies the price of the item variation by its quantity to the desired amount of money.
 */
fun itemVariationPriceTimesQuantityMoney(
  itemVariationPrice: Money,
  itemVariationQuantity: BigDecimal
): Money {
  val itemPriceTimesQuantity = CalculationHelper.itemPriceTimesItemQuantity(itemVariationPrice.amount, itemVariationQuantity)
  // The total keeps the variation price's currency code.
  return MoneyBuilder.of(itemPriceTimesQuantity, itemVariationPrice.currency_code)
}

/**
 * The base amount of the item.
 */
fun itemBaseAmount(item: Item): Long {
  return CalculationHelper.itemBaseAmount(item)
}

/**
 * The base amount of an item priced at [itemPrice] with [itemQuantity] and [appliedModifiers].
 */
fun itemBaseAmount(
  itemPrice: Money,
  itemQuantity: BigDecimal,
  appliedModifiers: Map<String, Modifier>
): Money {
  val amount = CalculationHelper.itemBaseAmount(itemPrice.amount, itemQuantity, appliedModifiers)
  // The base amount is wrapped in the item price's currency.
  return MoneyBuilder.of(amount, itemPrice.currency_code)
}
