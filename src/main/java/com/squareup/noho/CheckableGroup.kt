/*
 * Keeps a map of Checkable items to values and a list of the checked ones, kept current through
 * the change callback that each item gets from the attacher. Changes flow through onItemChange,
 * which calls onItemChanging, updates selectedItems and fires the single onChange listener. While
 * the group changes items itself, the updating flag turns those callbacks into no-ops.
 */
package com.squareup.noho

import android.widget.Checkable

/**
 * Coordinates multiple Checkables in a group.
 */
sealed class CheckableGroup<K : Checkable, V>(
  private val attacher: ListenerAttacher<K>,
  vararg initialItems: Pair<K, V>
) {
  internal val items = mutableMapOf<K, V>()
  internal val selectedItems = mutableListOf<K>()
  private var listener: (() -> Unit)? = null

  private var updating: Boolean = false

  init {
    initialItems.forEach { attach(it) }
  }

  /** Runs [block] with [updating] set, so item changes it triggers are not handled again. */
  private inline fun update(block: CheckableGroup<K, V>.() -> Unit) {
    val was = updating
    try {
      updating = true
      block()
    } finally {
      // Restores the prior value, not false, so a nested update does not clear the flag for its
      // caller.
      updating = was
    }
  }

  private inline fun ifNotUpdating(block: CheckableGroup<K, V>.() -> Unit) {
    if (!updating) {
      update(block)
    }
  }

  fun attach(itemAndType: Pair<K, V>) {
    val (checkable, type) = itemAndType
    attach(checkable, type)
  }

  fun attach(item: K, value: V) {
    // Attaching the same item twice throws IllegalArgumentException.
    require(item !in items) { "$item ($value) is already included in the CheckableGroup." }
    items[item] = value

    attacher.attach(item, ::onItemChange)

    // Items attached from the constructor run before onChange can be set, so their selection is
    // recorded without any notification.
    if (item.isChecked) {
      update {
        onItemChanging(item, true)
        selectedItems.add(item)
        listener?.invoke()
      }
    }
  }

  open fun detach(item: K) {
    update {
      attacher.detach(item)
      items.remove(item)
      if (selectedItems.remove(item)) {
        listener?.invoke()
      }
    }
  }

  private fun onItemChange(checkable: K, checked: Boolean) = ifNotUpdating {
    onItemChanging(checkable, checked)
    if (checked) {
      selectedItems.add(checkable)
    } else {
      selectedItems.remove(checkable)
    }
    listener?.invoke()
  }

  /** Called when a checkable is checked or unchecked, before the selected items are updated.*/
  open fun onItemChanging(checkable: K, checked: Boolean) {}

  protected fun select(item: K) {
    update {
      val changed = !item.isChecked
      item.isChecked = true
      // The check keeps selectedItems free of duplicates if the item was already selected.
      if (item !in selectedItems) selectedItems.add(item)
      if (changed) {
        listener?.invoke()
      }
    }
  }

  /** Function to run when a selection changes */
  fun onChange(listener: () -> Unit) {
    this.listener = listener
  }
}
