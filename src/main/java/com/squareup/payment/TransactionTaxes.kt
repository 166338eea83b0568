package com.squareup.payment

import com.squareup.api.items.EnablingActionType
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Tax

/**
 * Returns true if this [Tax] is disabled for the custom item,
 * otherwise returns false
 */
fun Tax.isDisabledForCustomItem(
  availableTaxRules: List<OrderTaxRule>,
  diningOption: DiningOption?
): Boolean = isDisabledForItem(availableTaxRules, null, true, diningOption)

/**
 * Returns true if this [Tax] is disabled for the item with the given id,
 * otherwise returns false
 */
fun Tax.isDisabledForNonCustomItem(
  availableTaxRules: List<OrderTaxRule>,
  itemId: String,
  diningOption: DiningOption?
): Boolean = isDisabledForItem(availableTaxRules, itemId, false, diningOption)

/**
 * Custom items are checked against appliesToCustomAmounts before any rule is read.
 */
private fun Tax.isDisabledForItem(
  availableTaxRules: List<OrderTaxRule>,
  itemIdOrNull: String?,
  isCustomItem: Boolean,
  diningOption: DiningOption?
): Boolean {
  if (isCustomItem && appliesToCustomAmounts.not()) {
    return true
  }

  // Rules are consulted only when a dining option is selected. Otherwise the tax stays enabled.
  diningOption?.let { selectedDiningOption ->
    val disablingTaxRules = availableTaxRules
        .filter { taxRule ->
          taxRule.doesTaxRuleApply(
              itemIdOrNull, isCustomItem, this, selectedDiningOption
          )
        }

    when {
      disablingTaxRules.isEmpty() -> {
        // Since the list is empty, no tax rules apply, so this tax isn't disabled.
        return false
      }
      else -> {
        // Only DISABLE tax rules are supported here.
        val allRulesAreDISABLE = (
            disablingTaxRules[0].enablingActionType == EnablingActionType.DISABLE
            )
        // Throws IllegalStateException if the first matching rule is not DISABLE. Otherwise any
        // matching rule disables the tax.
        check(allRulesAreDISABLE) { "Point of Sale only supports DISABLE tax rules." }
        return true
      }
    }
  }
  return false
}

/**
 * Returns the applied taxes that aren't among the available taxes.
 */
fun extractCustomTaxes(availableTaxes: List<Tax>, appliedTaxes: Collection<Tax>): Collection<Tax> =
    appliedTaxes.minus(availableTaxes)
