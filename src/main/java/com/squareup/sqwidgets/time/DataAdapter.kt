/*
 * Adapter for a scrolling picker column that repeats the value list pageCount times, with one
 * blank cell at each end. Cell size comes from the style's layout width and height, read once at
 * construction, and the same style sets the text appearance. positionOf points into the middle
 * copy of the list.
 */
package com.squareup.sqwidgets.time

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTextView

class DataAdapter(
  private val context: Context,
  private val values: List<String>,
  private val pageCount: Int,
  @StyleRes private val styleResourceId: Int,
) : RecyclerView.Adapter<DataAdapter.ViewHolder>() {

  companion object {
    private const val CELL_SIZE = 160
  }

  class ViewHolder(private val item: TextView) : RecyclerView.ViewHolder(item) {
    fun setText(text: CharSequence) {
      item.text = text
    }
  }

  val viewWidth: Int
  val viewHeight: Int

  init {
    val ta = context.obtainStyledAttributes(styleResourceId, intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height))
    // CELL_SIZE is used when the style sets no size. The pixel value, or a wrap or match size, is
    // passed to the layout params as is.
    viewWidth = ta.getLayoutDimension(0, CELL_SIZE)
    viewHeight = ta.getLayoutDimension(1, CELL_SIZE)
    ta.recycle()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val view = MarketTextView(context)
    view.layoutParams = LinearLayout.LayoutParams(viewWidth, viewHeight)
    view.gravity = Gravity.CENTER
    view.setTextAppearance(parent.context, styleResourceId)
    view.setWeight(MarketFont.Weight.LIGHT)
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    return ViewHolder(view)
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    holder.setText(valueForPosition(position))
  }

  override fun getItemCount(): Int {
    // For example, 12 values and 3 pages give 38 items, and positions 0 and 37 are blank.
    return values.size * pageCount + 2
  }

  fun positionOf(value: String): Int {
    // With 3 pages and 12 values, 3 / 2 is 1, so the offset is 12 and the value at index 4 lands
    // at 1 + 12 + 4 = 17. An unknown value has index -1, which gives the last cell of the page
    // before.
    val samePageOffset = pageCount / 2 * values.size
    return 1 + samePageOffset + values.indexOf(value)
  }

  private fun valueForPosition(position: Int): String {
    // Leading and trailing.
    if (position == 0 || position == itemCount - 1) return ""

    // Subtracting the leading blank maps position 17 back to index 4.
    val valuePosition = (position - 1) % values.size
    return values[valuePosition]
  }
}
