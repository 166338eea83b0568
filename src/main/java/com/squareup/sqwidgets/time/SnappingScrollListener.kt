/*
 * After a scroll comes to rest, moves the visible child whose vertical center is nearest the
 * list's center so that it sits exactly on that center. The search covers only the positions the
 * layout manager reports as visible.
 */
package com.squareup.sqwidgets.time

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SnappingScrollListener(
  private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    // Only the idle state triggers snapping. The smooth scroll ends idle again, and by then the
    // delta is zero.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val recyclerViewCenter = center(recyclerView)
      val adapterBottom = findClosestView(recyclerViewCenter) ?:
              throw IllegalStateException("Center view not found.")
      val centerAdapterBottom = center(adapterBottom)
      // For example, with the list center at 150 and the nearest child center at 170, the content
      // scrolls by 20.
      recyclerView.smoothScrollBy(0, centerAdapterBottom - recyclerViewCenter)
    }
  }

  private fun findClosestView(targetCenter: Int): View? {
    val top = layoutManager.findFirstVisibleItemPosition()
    val bottom = layoutManager.findLastVisibleItemPosition()

    var closestDelta = Int.MAX_VALUE
    var closestView: View? = null

    for (index in top..bottom) {
      val view = layoutManager.findViewByPosition(index)
      // Each visible position is expected to have a laid-out view.
      val delta = abs(center(view!!) - targetCenter)
      // Using <= means a tie goes to the later, lower view.
      if (delta <= closestDelta) {
        closestDelta = delta
        closestView = view
      }
    }

    return closestView
  }

  /**
   * Integer division truncates, so top 0 and bottom 75 give 37.
   */
  private fun center(view: View): Int = (view.top + view.bottom) / 2
}
