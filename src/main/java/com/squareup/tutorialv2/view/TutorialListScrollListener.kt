package com.squareup.tutorialv2.view

import android.widget.AbsListView

/**
 * Allows listening to when a particular item specified by [position] becomes visible
 * in an [AbsListView].
 */
class TutorialListScrollListener(
  position: Int,
  onItemVisible: () -> Unit,
  condition: () -> Boolean
) : AbsListView.OnScrollListener {
  private val delegate = TutorialScrollDelegate(position, onItemVisible, condition)

  /**
   * Only positions matter here, so scroll state changes are ignored.
   */
  override fun onScrollStateChanged(
    view: AbsListView,
    scrollState: Int
  ) = Unit

  /**
   * AbsListView supplies these values directly, so they pass to the delegate unchanged.
   */
  override fun onScroll(
    view: AbsListView,
    firstVisibleItem: Int, // The position in the list of the first visible item
    visibleItemCount: Int, // The number of visible items
    totalItemCount: Int // total items in list
  ) = delegate.onScroll(firstVisibleItem, visibleItemCount, totalItemCount)
}
