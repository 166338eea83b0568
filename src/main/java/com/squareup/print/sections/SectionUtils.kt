package com.squareup.print.sections

import com.squareup.CountryCode
import com.squareup.checkout.CartItem
import com.squareup.payment.OrderAdjustment
import com.squareup.print.PrintableOrderItem
import com.squareup.print.ReceiptFormatter
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT
import com.squareup.checkout.SubtotalType
import com.squareup.util.Res

/** Rules the receipt sections share: which adjustments and item lines a receipt prints. */
object SectionUtils {

  /** The tax breakdown table prints when the account shows it and the feature is on. */
  @JvmStatic
  fun canShowTaxBreakDownTable(
    settings: AccountStatusSettings,
    features: Features
  ): Boolean = settings.shouldShowFeeBreakdownTableOnReceipts() &&
      features.isEnabled(SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT)

  @JvmStatic
  fun isAustralia(settings: AccountStatusSettings): Boolean =
    settings.merchantLocationSettings.countryCode == CountryCode.AU

  @JvmStatic
  fun hasBothTaxedAndUntaxedItems(items: List<CartItem>): Boolean =
    items.any { it.isTaxed } && items.any { !it.isTaxed }

  /** The discount adjustments: plain discounts, comps, or both, as the flags choose. */
  @JvmStatic
  fun findDiscountAdjustments(
    adjustments: List<OrderAdjustment>,
    includeDiscounts: Boolean,
    includeComps: Boolean
  ): List<OrderAdjustment> = adjustments.filter {
    it.subtotalType == SubtotalType.DISCOUNT && if (it.isComp) includeComps else includeDiscounts
  }

  /** The sum of the chosen discount adjustments that took money off (a purchase's). */
  @JvmStatic
  fun calculateTotalNegativeDiscount(
    adjustments: List<OrderAdjustment>,
    includeDiscounts: Boolean,
    includeComps: Boolean
  ): Long = findDiscountAdjustments(adjustments, includeDiscounts, includeComps)
      .map { it.appliedMoney.amount }
      .filter { it < 0 }
      .sum()

  /** The sum of the chosen discount adjustments that gave money back (a return's). */
  @JvmStatic
  fun calculateTotalPositiveDiscount(
    adjustments: List<OrderAdjustment>,
    includeDiscounts: Boolean,
    includeComps: Boolean
  ): Long = findDiscountAdjustments(adjustments, includeDiscounts, includeComps)
      .map { it.appliedMoney.amount }
      .filter { it > 0 }
      .sum()

  /**
   * The lines under an item's name, in order: its seats (when seating shows), its variation (when
   * asked for and the item shows it), its dining option (when asked for), then its modifiers,
   * leaving out the ones hidden from customers when that setting is on.
   */
  @JvmStatic
  fun getSeatsVariationsAndModifiersToPrint(
    formatter: ReceiptFormatter,
    item: PrintableOrderItem,
    hideFromCustomerEnabled: Boolean,
    includeVariation: Boolean,
    includeDiningOption: Boolean,
    res: Res,
    canSeeSeating: Boolean
  ): List<String> {
    val lines = mutableListOf<String>()
    if (canSeeSeating) {
      item.destination?.description(res)?.let { lines.add(it) }
    }
    if (includeVariation && item.shouldShowVariationName(res)) {
      item.selectedVariationDisplayName?.let { lines.add(it) }
    }
    if (includeDiningOption) {
      item.selectedDiningOption?.let { lines.add(it.name) }
    }
    item.selectedModifiers
        .filterNot { hideFromCustomerEnabled && it.hideFromCustomer }
        .mapNotNull { formatter.noteOrNull(it.getDisplayName(res)) }
        .forEach { lines.add(it) }
    return lines
  }
}
