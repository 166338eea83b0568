/*
 * Builds a horizontal row of a preserved label, a value text and a chevron text. The constructor
 * is private, so a row can only be made through the nested Builder. The label takes all the spare
 * width, which pushes the value and the chevron to the right end. The value hides whenever its
 * text is null or empty. The chevron's visibility is recomputed from the chosen ChevronVisibility
 * and the row's enabled state whenever either one changes.
 */
package com.squareup.ui.account.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.PreservedLabelView

/**
 * A one-line row: a title on the left, an optional value on the right and a chevron after it.
 */
class LineRow private constructor(context: Context) : LinearLayout(context) {
  private val label = PreservedLabelView(context).apply { id = R.id.preserved_label }
  private val value = MarketTextView(context)
  private val chevron = MarketTextView(context).apply { text = "\u203A" }
  private var chevronVisibility = ChevronVisibility.GONE

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    // A width of 0 with weight 1 gives the label whatever width is left after the value and the
    // chevron are measured.
    addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(value)
    addView(chevron)
    // Hides the still-empty value at once, and updateChevron applies the default GONE setting.
    setValue(null)
    updateChevron()
  }

  val preservedTitle: CharSequence
    get() = label.titleView.text

  fun setTitle(title: CharSequence?) = label.setTitle(title)

  fun setPreservedLabelTextColor(color: Int) = label.titleView.setTextColor(color)

  fun setValue(text: CharSequence?) {
    value.text = text
    value.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
  }

  fun setValueColor(color: Int) = value.setTextColor(color)

  fun setChevronVisibility(visibility: ChevronVisibility) {
    chevronVisibility = visibility
    updateChevron()
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    updateChevron()
  }

  private fun updateChevron() {
    val shown = when (chevronVisibility) {
      ChevronVisibility.VISIBLE -> true
      ChevronVisibility.GONE -> false
      // IF_ENABLED follows isEnabled, which is why setEnabled also calls updateChevron. Without
      // that call, disabling the row would leave the chevron showing.
      ChevronVisibility.IF_ENABLED -> isEnabled
    }
    chevron.visibility = if (shown) View.VISIBLE else View.GONE
  }

  class Builder(private val context: Context) {
    /**
     * The Builder creates its row immediately and each setter changes that row in place. build()
     * therefore returns the same row every time, and setter calls made after build() still change
     * it.
     */
    private val row = LineRow(context)

    fun setTitle(title: CharSequence?) = apply { row.setTitle(title) }

    fun setTitle(@StringRes title: Int) = apply { row.setTitle(context.getString(title)) }

    fun setValue(value: CharSequence?) = apply { row.setValue(value) }

    fun setBackground(@DrawableRes background: Int) = apply { row.setBackgroundResource(background) }

    fun setChevronVisibility(visibility: ChevronVisibility) =
      apply { row.setChevronVisibility(visibility) }

    fun setWeight(weight: MarketFont.Weight) = apply { row.label.titleView.setWeight(weight) }

    fun setTitleTextSize(@DimenRes size: Int) = apply {
      row.label.titleView.setTextSize(
          TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(size)
      )
    }

    fun build(): LineRow = row
  }
}
