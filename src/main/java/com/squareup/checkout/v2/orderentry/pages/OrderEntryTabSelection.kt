package com.squareup.checkout.v2.orderentry.pages

import android.os.Parcelable
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab.CustomTab
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab.Favorite
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab.Keypad
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab.Library
import com.squareup.checkout.v2.orderentry.pages.OrderEntryTabSelection.NoTabSelection
import com.squareup.checkout.v2.orderentry.pages.OrderEntryTabSelection.SelectingTab
import com.squareup.checkout.v2.orderentry.pages.OrderEntryTabSelection.TabIsSelected
import kotlinx.parcelize.Parcelize

sealed class OrderEntryTabSelection : Parcelable {
  @Parcelize
  object NoTabSelection : OrderEntryTabSelection()

  @Parcelize
  data class SelectingTab(val tab: OrderEntryTab) : OrderEntryTabSelection()

  @Parcelize
  data class TabIsSelected(val tab: OrderEntryTab) : OrderEntryTabSelection()
}

/** Returns the selected [OrderEntryTab] or `null` if there isn't one. */
fun OrderEntryTabSelection.actualTab(): OrderEntryTab? {
  return when (this) {
    NoTabSelection -> null
    is SelectingTab -> tab
    is TabIsSelected -> tab
  }
}

/**
 * A null tab always clears the selection. From NoTabSelection or SelectingTab the result is
 * SelectingTab, so only a selection that is already TabIsSelected stays confirmed with the new
 * tab.
 */
fun OrderEntryTabSelection.withTab(tab: OrderEntryTab?): OrderEntryTabSelection {
  return if (tab != null) {
    when {
      this == NoTabSelection || this is SelectingTab -> SelectingTab(tab)
      else -> TabIsSelected(tab)
    }
  } else {
    NoTabSelection
  }
}

/**
 * Runs a check on the selected tab (if one exists and satisfies [predicate]) and returns a new
 * selection with the tab disabled; otherwise returns this selection.
 */
fun OrderEntryTabSelection.disableIf(predicate: (OrderEntryTab) -> Boolean): OrderEntryTabSelection {
  // With no tab there is nothing to disable, and returning early keeps withDisabledTab from
  // throwing.
  val tab = actualTab() ?: return this

  return if (predicate(tab)) this.withDisabledTab() else this
}

/**
 * Disables the currently selected tab.
 *
 * @throws IllegalArgumentException if there is no currently selected tab.
 */
private fun OrderEntryTabSelection.withDisabledTab(): OrderEntryTabSelection {
  val actualTab = actualTab()
      ?: throw IllegalArgumentException("$this has no tab to disable")

  // Each variant is copied on its own so its concrete type is kept.
  val newSelection = when (actualTab) {
    is Keypad -> actualTab.copy(isEnabled = false)
    is Favorite -> actualTab.copy(isEnabled = false)
    is Library -> actualTab.copy(isEnabled = false)
    is CustomTab -> actualTab.copy(isEnabled = false)
  }

  // Keeps the selection state and swaps in only the disabled tab.
  return when (this) {
    is SelectingTab -> SelectingTab(newSelection)
    is TabIsSelected -> TabIsSelected(newSelection)
    NoTabSelection -> error("We should never get here due to actualTab() check above.")
  }
}
