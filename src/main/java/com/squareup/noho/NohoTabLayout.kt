/*
 * Turns each NohoTabItem added to it into a Tab whose label view goes into an inner LinearLayout,
 * and keeps the tabs in a list indexed by position. Every addView overload funnels into
 * addViewInternal, so index and layout params are ignored and tabs are appended in order. A tab
 * click calls the listener from setTabSelectedListener, then moves the selection; setSelected
 * moves it without the listener.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.debounce.onClickDebounced
import com.squareup.sdk.reader.api.R

class NohoTabLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = R.style.Widget_Noho_TabLayout
) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {
  private val tabsContainer = LinearLayout(context)
  private val tabs = mutableListOf<Tab>()
  private var tabSelectedListener: (Tab) -> Unit = { }

  init {
    isHorizontalScrollBarEnabled = false
    isFillViewport = true
    // Calls super because the overrides below reject anything but a NohoTabItem.
    super.addView(tabsContainer, 0, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  }

  val selectedTabPosition: Int
    get() = tabs.first { it.isSelected }.position

  val tabCount: Int
    get() = tabs.size

  override fun addView(child: View) {
    addViewInternal(child)
  }

  override fun addView(child: View, index: Int) {
    addViewInternal(child)
  }

  override fun addView(child: View, params: ViewGroup.LayoutParams?) {
    addViewInternal(child)
  }

  override fun addView(child: View, width: Int, height: Int) {
    addViewInternal(child)
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
    addViewInternal(child)
  }

  fun setTabSelectedListener(tabSelectedListener: (Tab) -> Unit) {
    this.tabSelectedListener = tabSelectedListener
  }

  fun setSelected(tab: Int) {
    updateSelectedTabs(tab)
  }

  fun getTabAt(index: Int): Tab {
    return tabs[index]
  }

  private fun updateSelectedTabs(tabIndex: Int) {
    // Indexes of tabs.size or more throw IllegalStateException; every tab at another index is
    // deselected.
    check(tabIndex < tabs.size)
    tabs.forEachIndexed { i, tab ->
      tab.isSelected = tabIndex == i
    }
  }

  private fun addViewInternal(child: View) {
    if (child is NohoTabItem) {
      Tab(context, child, tabs.size).let {
        tabs.add(it)
        // The listener runs before the selection update, so inside it the old selection is still
        // reported.
        it.setOnClickListener {
          tabSelectedListener(it)
          updateSelectedTabs(it.position)
        }
        // Only the first tab added, position 0, starts selected.
        it.isSelected = it.position == 0
        tabsContainer.addView(it.view)
      }
    } else {
      throw IllegalStateException(
          "NohoTabLayout cannot host ${child.javaClass}, it can only host children besides " +
              "NohoTabItem.")
    }
  }

  /**
   * Its getters read back from the label, which copied the item's text, description and any
   * background or text color.
   */
  class Tab(context: Context, tabItem: NohoTabItem, val position: Int) {
    internal val view = NohoLabel(
        ContextThemeWrapper(context, R.style.Widget_Noho_Tab)
    ).apply {
      apply(NohoLabel.Type.LABEL_2)
      // Zero width with weight 1 gives every tab an equal share of the width.
      layoutParams = LinearLayout.LayoutParams(
          0, context.resources.getDimensionPixelSize(R.dimen.noho_tab_height), 1f)
      text = tabItem.text
      contentDescription = tabItem.contentDescription
      tabItem.background?.let { this.background = it }
      tabItem.textColor?.let { this.setTextColor(it) }
    }

    val text: CharSequence
      get() = view.text

    var isSelected: Boolean
      get() = view.isSelected
      internal set(value) {
        view.isSelected = value
      }

    val background: Drawable?
      get() = view.background

    val textColor: ColorStateList?
      get() = view.textColors

    internal fun setOnClickListener(listener: () -> Unit) {
      view.onClickDebounced {
        listener()
      }
    }
  }
}
