package com.squareup.tutorialv2.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Allows listening to when a particular item specified by [position] becomes visible
 * in an [RecyclerView].
 */
class TutorialRecyclerScrollListener(
  position: Int,
  onItemVisible: () -> Unit,
  condition: () -> Boolean
) : RecyclerView.OnScrollListener() {

  private val delegate = TutorialScrollDelegate(position, onItemVisible, condition)

  private var lastFirstVisible = -1
  private var lastVisibleCount = -1
  private var lastItemCount = -1

  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int
  ) {
    // Needs a LinearLayoutManager; any other manager, or none, makes this cast throw.
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val firstVisible = layoutManager.findFirstVisibleItemPosition()
    // This is the number of items shown. For example, items 3..7 give 5. An empty list gives -1
    // for both, so 0.
    val visibleCount = if (firstVisible == RecyclerView.NO_POSITION) 0
      else abs(firstVisible - layoutManager.findLastVisibleItemPosition()) + 1
    // With no adapter the count is 0, which the delegate ignores.
    val itemCount = recyclerView.adapter?.itemCount ?: 0

    // onScrolled can fire on every pixel, so the delegate is called only when a value changes. The
    // initial -1 values make the first call always pass.
    val scrollPositionDidChange =
      firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount
    if (scrollPositionDidChange) {
      delegate.onScroll(firstVisible, visibleCount, itemCount)

      lastFirstVisible = firstVisible
      lastVisibleCount = visibleCount
      lastItemCount = itemCount
    }
  }
}
