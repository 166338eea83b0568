package com.squareup.print.sections

import com.squareup.checkout.ReturnCartItem
import com.squareup.money.MoneyMath

/**
 * Merges the returned items that are the same sale of the same thing into one line: quantities and
 * amounts collected added up, where the first of them stood.
 */
object ReturnItemCoalescer {
  @JvmStatic
  fun coalesce(items: List<ReturnCartItem>): List<ReturnCartItem> {
    val merged = mutableListOf<ReturnCartItem>()
    for (item in items) {
      val index = merged.indexOfFirst { it.cartItem.canCoalesce(item.cartItem) }
      if (index < 0) {
        merged.add(item)
      } else {
        val first = merged[index]
        merged[index] = first.copy(
            cartItem = CoalescedItem.coalesce(listOf(first.cartItem, item.cartItem)).single(),
            totalAmountCollected = MoneyMath.sum(first.totalAmountCollected, item.totalAmountCollected)
        )
      }
    }
    return merged
  }
}
