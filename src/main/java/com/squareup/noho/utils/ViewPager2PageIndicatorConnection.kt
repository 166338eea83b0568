/*
 * Mirrors a ViewPager2's scroll position and page count onto a NohoPageIndicator. connect
 * registers a page-change callback and an adapter observer and sets the first page count;
 * disconnect unregisters both. Scroll callbacks pass the fractional offset so the indicator can
 * follow a drag between pages, and selecting a page sets the offset back to zero.
 */
package com.squareup.noho.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.squareup.noho.NohoPageIndicator

internal class ViewPager2PageIndicatorConnection(
  private val viewPager: ViewPager2,
  private val pageIndicator: NohoPageIndicator
) : PageIndicatorConnection {
  private val viewPagerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      pageIndicator.setCurrentPageAndOffset(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
      pageIndicator.setCurrentPageAndOffset(position, 0f)
    }
  }

  /**
   * Only full changes, inserts and removals refresh the count; range changes and moves leave the
   * item count as it was.
   */
  private val recyclerViewAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
    private fun updatePageCount() {
      // Throws if the pager's adapter was removed while this observer is still registered.
      val pageCount = viewPager.adapter?.itemCount ?: throw IllegalArgumentException(
          "ViewPager2 should have a non-null adapter"
      )
      pageIndicator.setPageCount(pageCount)
    }

    override fun onChanged() {
      updatePageCount()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      updatePageCount()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
      updatePageCount()
    }
  }

  override fun connect() {
    viewPager.registerOnPageChangeCallback(viewPagerPageChangeCallback)

    // With no adapter at connect time, the count is left as it was and no observer is registered,
    // so later data changes are not tracked.
    val pageCount = viewPager.adapter?.itemCount
    if (pageCount != null) {
      pageIndicator.setPageCount(pageCount)
    }

    viewPager.adapter?.registerAdapterDataObserver(recyclerViewAdapterDataObserver)
  }

  override fun disconnect() {
    viewPager.unregisterOnPageChangeCallback(viewPagerPageChangeCallback)
    // Unregistering an observer that was never registered on this adapter throws, so this call
    // relies on connect having registered it on the same adapter.
    viewPager.adapter?.unregisterAdapterDataObserver(recyclerViewAdapterDataObserver)
  }
}
