/*
 * Builds the comma-separated subtitle shown for a bill history itemization. The itemization
 * overload turns the itemization into a CartItem and passes it to the CartItem overload. That
 * overload fills one shared list through its helpers, in a fixed order: per-unit price and
 * quantity, variation name, SKU, modifiers, then note. Blank names, SKUs and notes are left out.
 */
package com.squareup.activity.ui

import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderModifier
import com.squareup.payment.OrderVariationNames
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.PerUnitFormatter
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res
import com.squareup.util.Strings
import java.math.BigDecimal

/**
 * Creates a subtitle suitable for displaying as the subtitle of an itemization
 * within Bill History between the itemization name and default unit price.
 *
 * The itemization is mapped to a CartItem with the given quantity, and the
 * subtitle is created from that CartItem.
 */
internal fun createBillHistoryItemizationSubtitle(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  itemization: Itemization,
  quantityOverride: BigDecimal = itemization.quantity.toBigDecimal(),
  seats: List<Cart.FeatureDetails.Seating.Seat>,
  categoryFactory: CatalogModelCategoryFactory
): String {
  // The quantity is set after fromItemizationHistory, so quantityOverride is the quantity the
  // per-unit part formats. By default it is the itemization's own quantity as a BigDecimal.
  val itemForQuantity = CartItem.Builder()
      .fromItemizationHistory(itemization, res, OrderVariationNames, seats, categoryFactory)
      .quantity(quantityOverride).build()
  return createBillHistoryItemizationSubtitle(res, perUnitFormatter, itemForQuantity)
}

internal fun createBillHistoryItemizationSubtitle(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  item: CartItem
): String {
  val subtitle = ArrayList<CharSequence>()
  // The four helpers inside read selectedVariation, so they run only when a variation is set. A
  // note is still added when there is no variation.
  if (item.selectedVariation != null) {
    addVariationPriceAndQuantityToSubtitle(res, perUnitFormatter, item, subtitle)
    addVariationToSubtitle(item, subtitle)
    addSkuToSubtitle(item, subtitle)
    addModifiersToSubtitle(res, perUnitFormatter, item, subtitle)
  }
  addNoteToSubtitle(item, subtitle)
  // The parts are joined with ", ", so ["Large", "Note"] becomes "Large, Note". A null join result
  // becomes an empty string.
  return Strings.join(subtitle.toTypedArray(), ", ") ?: ""
}

/**
 * Add an item price if it's price-per-unit.
 */
private fun addVariationPriceAndQuantityToSubtitle(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  val variation = item.selectedVariation

  // Variations that are not unit-priced add no price part.
  if (!variation.isUnitPriced) return

  // The price part is also skipped when the item has no unit price.
  val unitPrice = item.unitPriceOrNull() ?: return
  // Puts the unit price in parentheses, next to the item quantity at the variation's precision.
  val unitQuantity =
    perUnitFormatter.money(
        unitPrice
    ).inParentheses()
        .quantityAndPrecision(
            item.quantity,
            variation.quantityPrecision
        )

  // The quantity-entry suffix is appended after the formatted text, with the unit abbreviation.
  subtitle += unitQuantity.unit(variation.unitAbbreviation)
      .format()
      .toString() + ItemQuantities.toQuantityEntrySuffix(item.quantityEntryType, res)
}

private fun addVariationToSubtitle(
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  // A variation name is added only when the item allows it and the name is neither null nor blank.
  if (!item.shouldShowVariationName()) return
  val displayName = item.selectedVariation.displayName ?: return

  if (Strings.isBlank(displayName)) return
  subtitle += displayName
}

private fun addSkuToSubtitle(
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  // The display-details SKU is used first, then the item variation's SKU. If both are null, an
  // empty string is used, so the blank check below covers a missing SKU.
  var sku: String? = item.selectedVariation.displayDetails?.sku
  if (sku == null) {
    sku = item.selectedVariation.itemVariation?.sku ?: ""
  }
  if (Strings.isBlank(sku)) return

  // sku cannot be null here, because the fallback above always assigns a value.
  subtitle += sku!!
}

private fun addModifiersToSubtitle(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  // Every modifier price uses the selected variation's unit abbreviation.
  val unitAbbreviation = item.selectedVariation.unitAbbreviation
  // Modifiers are visited group by group, in the maps' iteration order.
  for (modifiers in item.selectedModifiers.values) {
    for (modifier in modifiers.values) {
      val nonEmptyModifierName = modifier.getDisplayName(res)
      if (Strings.isBlank(nonEmptyModifierName)) continue
      subtitle += toModifierString(perUnitFormatter, modifier, nonEmptyModifierName, unitAbbreviation)
    }
  }
}

private fun toModifierString(
  perUnitFormatter: PerUnitFormatter,
  modifier: OrderModifier,
  nonEmptyModifierName: CharSequence,
  unitAbbreviation: String
): CharSequence {
  val modifierPriceTotal =
    modifier.basePriceTimesModifierQuantityOrNull

  // A missing or zero total shows only the modifier name. Otherwise the name is followed by the
  // per-unit money in parentheses.
  return if (modifierPriceTotal == null || modifierPriceTotal.amount == 0L) {
    nonEmptyModifierName
  } else {
    val modifierMoney = perUnitFormatter.money(modifierPriceTotal)
        .inParentheses()
        .unit(unitAbbreviation)
        .format()

    "$nonEmptyModifierName $modifierMoney"
  }
}

private fun addNoteToSubtitle(
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  val notes = item.notes
  // Blank notes add nothing.
  if (Strings.isBlank(notes)) return
  subtitle += notes
}
