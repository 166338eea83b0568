/*
 * Converts between a page index and a tab index by shifting by the number of disabled tabs when
 * edit mode is on, after checking that all disabled tabs come first. The -1 sentinel and disabled
 * edit mode pass through unchanged.
 */
package com.squareup.checkout.v2.orderentry.pages

import com.squareup.checkout.v2.common.EditModeState
import com.squareup.checkout.v2.common.EditModeState.EditModeDisabled
import com.squareup.checkout.v2.data.pages.model.OrderEntryTabs

fun OrderEntryTabs.toTabIndex(
  pageIndex: Int,
  editModeState: EditModeState
): Int {
  if (pageIndex == NO_PAGE_INDEX || editModeState == EditModeDisabled) {
    return pageIndex
  }

  // A plain count offset is correct only if the disabled tabs form a leading run; otherwise this
  // throws IllegalStateException.
  checkAnyDisabledTabsPrecedeEnabled()

  val disabledTabs = allTabs.count { !it.isEnabled }
  // With two disabled tabs, page 0 maps to tab 2.
  return pageIndex + disabledTabs
}

fun OrderEntryTabs.toPageIndex(
  tabIndex: Int,
  editModeState: EditModeState
): Int {
  if (tabIndex == NO_TAB_INDEX || editModeState == EditModeDisabled) {
    return tabIndex
  }

  checkAnyDisabledTabsPrecedeEnabled()

  val disabledTabs = allTabs.count { !it.isEnabled }
  // The inverse of toTabIndex: with two disabled tabs, tab 2 maps back to page 0.
  return tabIndex - disabledTabs
}

/**
 * Validates there are no enabled tabs followed by disabled tabs.
 *
 * @throws IllegalStateException
 */
private fun OrderEntryTabs.checkAnyDisabledTabsPrecedeEnabled() {
  var seenEnabledTab = false

  allTabs.forEach { tab ->
    if (tab.isEnabled) {
      seenEnabledTab = true
    } else if (seenEnabledTab) {
      throw IllegalStateException("All disabled tabs must precede all enabled tabs.")
    }
  }
}

private const val NO_PAGE_INDEX = -1
private const val NO_TAB_INDEX = -1
