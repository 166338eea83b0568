package com.squareup.itemsorter

import com.squareup.checkout.DiningOption
import java.text.Collator
import java.util.Locale

/**
 * Groups an order's items by dining option: an item without its own option takes the order's;
 * the groups come in the options' catalog order (ordinal), then by name in the locale's order,
 * and items keep their order within a group.
 */
object ItemSorter {
  class DiningOptionGroup<T>(val diningOption: DiningOption?, val items: List<T>)

  @JvmStatic
  fun <T : SortableItem<T, DiningOption>> groupItemsByDiningOption(
    items: List<T>,
    orderDiningOption: DiningOption?,
    locale: Locale
  ): List<DiningOptionGroup<T>> {
    val groups = LinkedHashMap<DiningOption?, MutableList<T>>()
    for (item in items) {
      val option = item.selectedDiningOption ?: orderDiningOption
      val placed = if (item.selectedDiningOption == null && option != null) {
        item.setSelectedDiningOption(option)
      } else {
        item
      }
      groups.getOrPut(option) { mutableListOf() }.add(placed)
    }
    val collator = Collator.getInstance(locale)
    return groups.entries
        .sortedWith(
            compareBy<Map.Entry<DiningOption?, MutableList<T>>> { it.key?.ordinal ?: Int.MAX_VALUE }
                .thenBy(collator) { it.key?.name ?: "" }
        )
        .map { DiningOptionGroup(it.key, it.value) }
  }

  @JvmStatic
  fun <T : SortableItem<T, DiningOption>> sortItemsByDiningOption(
    items: List<T>,
    orderDiningOption: DiningOption?,
    locale: Locale
  ): List<T> = groupItemsByDiningOption(items, orderDiningOption, locale).flatMap { it.items }
}
