package com.squareup.itemsorter

/** An item of an order that [ItemSorter] groups by its dining option [D]. */
interface SortableItem<T : SortableItem<T, D>, D> {
  /** The item's own dining option, or null when it takes the order's. */
  val selectedDiningOption: D?

  /** The item with the given dining option. */
  fun setSelectedDiningOption(selectedDiningOption: D): T
}
