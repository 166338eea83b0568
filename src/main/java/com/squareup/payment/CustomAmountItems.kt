package com.squareup.payment

import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Tax
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.Money

/**
 * Builds a new custom amount item that can be added to a transaction.
 * @param availableTaxes Taxes available for use in the transaction.
 * @param cartAppliedDiscounts All discounts applied to the cart.
 * @param cartLevelDiningOption Dining option applied at the cart level.
 */
fun buildCustomAmountItem(
  price: Money,
  availableTaxes: Map<String, Tax>,
  availableTaxRules: List<OrderTaxRule>,
  cartAppliedDiscounts: Map<String, Discount>,
  cartLevelDiningOption: DiningOption?
): CartItem {
  // Keeps only enabled taxes that apply to custom amounts and that no tax rule disables for the
  // cart-level dining option. The result is keyed by tax id, not by the original map keys.
  val customAmountTaxes = availableTaxes.taxesThatApplyToCustomAmounts(
      availableTaxRules,
      cartLevelDiningOption
  )
  // The backing details list only the custom variation, matching the selected variation. The price
  // is set as a variable price.
  return CartItem.Builder()
      .backingDetails(
          Itemization.BackingDetails.Builder()
              .available_options(
                  Itemization.BackingDetails.AvailableOptions.Builder()
                      .item_variation(listOf(OrderVariation.CUSTOM_ITEM_VARIATION.itemVariation))
                      .build()
              )
              .build()
      )
      .appliedDiscounts(cartAppliedDiscounts)
      .selectedVariation(OrderVariation.CUSTOM_ITEM_VARIATION)
      .appliedTaxes(customAmountTaxes)
      .variablePrice(price)
      .build()
}

/**
 * Returns a map of taxes available for use on custom amount items.
 */
fun Map<String, Tax>.taxesThatApplyToCustomAmounts(
  availableTaxRules: List<OrderTaxRule>,
  cartLevelDiningOption: DiningOption?
): Map<String, Tax> =
  values
      .filter { tax ->
        tax.enabled &&
            tax.appliesToCustomAmounts &&
            !tax.isDisabledForCustomItem(availableTaxRules, cartLevelDiningOption)
      }
      .associateBy { it.id }
