/*
 * Listens to the pager it is given, moves the dots as pages scroll and passes every page-change
 * event on to one optional listener. setViewPager reads the page count and current page once;
 * after that the dots move only through onPageScrolled and setCurrentItem.
 */
package com.squareup.marin.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.squareup.noho.NohoPageIndicator

/**
 * The dots under a [ViewPager], one per page, following its swipes. The pager's page changes are
 * passed on to the listener set with [setOnPageChangeListener].
 */
class MarinPageIndicator(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs), ViewPager.OnPageChangeListener {
  private val dots = NohoPageIndicator(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
  private var pager: ViewPager? = null
  /**
   * A single listener; setting another replaces it.
   */
  private var listener: ViewPager.OnPageChangeListener? = null

  fun setViewPager(viewPager: ViewPager) {
    // Detaches from any earlier pager so only the newest one drives the dots.
    pager?.removeOnPageChangeListener(this)
    pager = viewPager.also { it.addOnPageChangeListener(this) }
    // The count is read once here, and a null adapter gives 0 dots; a later adapter change shows
    // only after setViewPager is called again.
    dots.setPageCount(viewPager.adapter?.count ?: 0)
    dots.setCurrentPageAndOffset(viewPager.currentItem, 0f)
  }

  fun setCurrentItem(item: Int) {
    // Throws IllegalStateException before setViewPager; the dots are moved directly with offset 0.
    checkNotNull(pager) { "No view pager is set." }.currentItem = item
    dots.setCurrentPageAndOffset(item, 0f)
  }

  fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
    this.listener = listener
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    dots.setCurrentPageAndOffset(position, positionOffset)
    listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
  }

  /**
   * The dots move only in onPageScrolled, not on selection.
   */
  override fun onPageSelected(position: Int) {
    listener?.onPageSelected(position)
  }

  override fun onPageScrollStateChanged(state: Int) {
    listener?.onPageScrollStateChanged(state)
  }
}
