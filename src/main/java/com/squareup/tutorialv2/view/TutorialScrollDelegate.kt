package com.squareup.tutorialv2.view

/**
 * Common list scrolling logic shared by [TutorialListScrollListener] and
 * [TutorialRecyclerScrollListener].
 */
class TutorialScrollDelegate(
  private val position: Int,
  private val onItemVisible: () -> Unit,
  private val condition: () -> Boolean
) {

  private var lastFirstVisibleItem: Int = -1
  private var lastVisibleItemCount: Int = -1

  fun onScroll(
    firstVisibleItem: Int, // The position in the list of the first visible item
    visibleItemCount: Int, // The number of visible items
    totalItemCount: Int // total items in list
  ) {
    // For an empty list or no visible items, nothing fires and the stored values are kept.
    if (visibleItemCount > 0 && totalItemCount > 0) {
      val scrollPositionDidChange =
        lastFirstVisibleItem != firstVisibleItem || lastVisibleItemCount != visibleItemCount
      if (scrollPositionDidChange) {
        // The upper bound is inclusive. First 3 with count 4 matches positions 3..7, one past the
        // last visible row for AbsListView counts.
        if (position >= firstVisibleItem && position < firstVisibleItem + visibleItemCount) {
          // This is checked on every position change while the item is in range, so onItemVisible
          // can fire many times.
          if (condition()) {
            onItemVisible()
          }
        }
      }

      lastFirstVisibleItem = firstVisibleItem
      lastVisibleItemCount = visibleItemCount
    }
  }
}
