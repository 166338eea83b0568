package com.squareup.sqwidgets.time

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Encapsulates a view that allows items in it to be scrolled to and selected by "snapping" into
 * place, a la a spinner.
 */
class Picker(
  context: Context,
  private val data: DataAdapter,
  private val recyclerView: RecyclerView
) {

  private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

  init {
    recyclerView.apply {
      adapter = data
      layoutManager = this@Picker.layoutManager
      layoutParams =
          LinearLayout.LayoutParams(data.viewWidth, data.viewHeight * 3)
      addOnScrollListener(SnappingScrollListener(this@Picker.layoutManager))
      setHasFixedSize(true)
    }
  }

  /**
   * With three rows showing, the middle one is the first completely visible row plus one. This
   * throws if that row is not laid out.
   */
  val selectedValue
    get() = layoutManager.findFirstCompletelyVisibleItemPosition().let { lastTopItem ->

      // the selected item is the one after the first completely visible item
      val middle = layoutManager.findViewByPosition(lastTopItem + 1)

      if (middle == null) {
        throw IllegalStateException("No view is completely visible.")
      }

      (middle as TextView).text.toString()
    }

  fun selectValue(value: String) {
    // Scrolling to one row above the value puts the value itself in the middle row.
    recyclerView.scrollToPosition(data.positionOf(value) - 1)
  }

  val width get() = data.viewWidth * 3
  val height get() = data.viewHeight * 3

  fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
    recyclerView.addOnScrollListener(listener)
  }
}
