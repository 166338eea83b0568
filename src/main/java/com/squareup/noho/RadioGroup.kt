package com.squareup.noho

import android.widget.Checkable

/**
 * Helper class for managing a group of mutually exclusive Checkable children.
 */
class RadioGroup<K : Checkable, V> constructor(
  attacher: ListenerAttacher<K>,
  vararg initialItems: Pair<K, V>
) : CheckableGroup<K, V>(
    attacher, *initialItems
) {

  /** The current selection, or null if nothing is selected. */
  val selected: K? get() = selectedItems.firstOrNull()

  /** The value of the current selection, or null if nothing is selected. */
  val selectedValue: V?
    get() = selected?.let { items[it] }

  /** Selects the item mapped to [value]; throws if no item has that value. */
  fun setSelectedValue(value: V) {
    // With duplicate values, the first matching entry in iteration order is selected.
    val selection = items.entries.firstOrNull { it.value == value }?.key
        ?: throw IllegalArgumentException("Value not found: $value")
    select(selection)
  }

  /**
   * Unchecks and forgets the previous selection before a new item is checked, so selectedItems
   * never holds more than one item.
   */
  override fun onItemChanging(checkable: K, checked: Boolean) {
    if (checked) {
      selected?.let { it.isChecked = false }
      selectedItems.clear()
    }
  }

  /** Ensure a selected checkable if there are any. */
  fun forceSelection() {
    if (selected == null) {
      // Does nothing when the group is empty.
      items.keys.firstOrNull()?.let { select(it) }
    }
  }
}
