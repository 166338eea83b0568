package com.squareup.checkout.v2.data.cart.model

import com.squareup.money.isZero

// Quantity that each fractional-quantity item contributes to the cart's quantity sum.
private const val FRACTIONAL_ITEM_QUANTITY_CONTRIBUTION = 1

fun TextData?.textOrEmpty() = when (this) {
  TextData.NoText, null -> ""
  is TextData.Text -> text
}

/**
 * Iterate through cart item sets and sum the quantities.
 * Note: Fractional-quantity items each count as [FRACTIONAL_ITEM_QUANTITY_CONTRIBUTION].
 */
fun CartData.sumOfQuantities() =
    items.sumBy {
        when (it.quantity) {
          is Quantity.IntegerQuantity -> it.quantity.quantity
          is Quantity.FractionalQuantity -> FRACTIONAL_ITEM_QUANTITY_CONTRIBUTION
        }
      } + // Adds one to the quantity when the cart has no empty keypad item. Note: We are not
      // considering the actual value of keypad here (e.g: whether the quantity entered is 0 or not).
      (if (hasEmptyKeypadItem) 0 else 1) +
      flatAmountServiceChargesSum()

/**
 * Keeps only service charges with a nonzero amount. Zero-amount charges never add their quantity
 * to sumOfQuantities.
 */
fun CartData.flatAmountServiceCharges() = serviceCharges.filter {
  !it.amount.isZero()
}

fun CartData.flatAmountServiceChargesSum() = flatAmountServiceCharges().sumBy {
  it.quantity
}

/**
 * Also true for a cart with no items but no empty keypad item, because that case alone contributes
 * 1 to the sum.
 */
fun CartData.hasItems() = sumOfQuantities() > 0
