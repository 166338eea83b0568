package com.squareup.print

import com.squareup.checkout.DiningOption
import com.squareup.protos.common.Money

/**
 * One unit of an [item] of a larger quantity, for a station that prints a ticket per unit: the
 * quantity is one, and the totals are the item's shared out evenly over its units.
 */
class SingleQuantityPrintableOrderItem(
  private val item: PrintableOrderItem
) : PrintableOrderItem by item {
  override val quantityAsString: String get() = "1"
  override val quantityAsInt: Int get() = 1
  override val total: Money get() = perUnit(item.total)!!
  override val preDiscountTotal: Money? get() = perUnit(item.preDiscountTotal)

  override fun setSelectedDiningOption(selectedDiningOption: DiningOption): PrintableOrderItem =
    SingleQuantityPrintableOrderItem(item.setSelectedDiningOption(selectedDiningOption))

  private fun perUnit(money: Money?): Money? {
    val quantity = item.quantityAsInt
    if (money == null || quantity <= 1) return money
    return Money.Builder().amount(money.amount / quantity).currency_code(money.currency_code).build()
  }
}
