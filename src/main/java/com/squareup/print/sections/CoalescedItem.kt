package com.squareup.print.sections

import com.squareup.checkout.CartItem

/**
 * Merges the items of a receipt that are the same sale of the same thing into one line, with their
 * quantities added up, where the first of them stood.
 */
object CoalescedItem {
  @JvmStatic
  fun coalesce(items: List<CartItem>): List<CartItem> {
    val merged = mutableListOf<CartItem>()
    for (item in items) {
      val index = merged.indexOfFirst { it.canCoalesce(item) }
      if (index < 0) {
        merged.add(item)
      } else {
        val first = merged[index]
        merged[index] = first.buildUpon().quantity(first.quantity.add(item.quantity)).build()
      }
    }
    return merged
  }
}
