/*
 * Describes one order line as printing needs it: its name, quantity, prices, modifiers, item
 * discounts, destination, notes and status flags. It joins item sorting as a SortableItem keyed by
 * DiningOption.
 */
package com.squareup.print

import com.squareup.checkout.DiningOption
import com.squareup.checkout.OrderDestination
import com.squareup.itemsorter.SortableItem
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.Money
import com.squareup.util.Res

interface PrintableOrderItem : SortableItem<PrintableOrderItem, DiningOption> {
  val idPair: IdPair
  val itemName: String?
  val quantityAsString: String
  val quantityAsInt: Int
  val unitPrice: Money?
  val unitPriceWithModifiers: Money
  val isTaxed: Boolean
  val isUnitPriced: Boolean
  val selectedVariationDisplayName: String?
  val selectedModifiers: List<PrintableOrderItemModifier>
  val appliedItemScopedDiscounts: List<PrintableItemDiscount>
  val preDiscountTotal: Money?
  val total: Money
  val destination: OrderDestination?
  val notes: String?

  override val selectedDiningOption: DiningOption?

  val categoryId: String?

  val isComped: Boolean

  val isVoided: Boolean

  /**
   * By default this returns the same item unchanged, so a sorter that sets a dining option sees no
   * change unless an implementation overrides it.
   */
  override fun setSelectedDiningOption(selectedDiningOption: DiningOption): PrintableOrderItem = this

  /**
   * Quantity text such as the unit abbreviation, precision and suffix comes from Res, so it
   * follows the resources passed in.
   */
  fun unitAbbreviation(res: Res): String?

  fun quantityPrecision(res: Res): Int

  fun quantityEntrySuffix(res: Res): String?

  fun shouldShowVariationName(res: Res): Boolean

  val isDownConvertedCustomAmount: Boolean

  val isUncategorized: Boolean
}
