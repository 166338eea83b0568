/*
 * Fills a cart row's views from a CartEntryViewModel, and is called again with each new model on
 * the same view. present first sets each part's visibility, then sets its content only when the
 * model has that part, so a hidden part keeps its old text. A sub-label made of name-value entries
 * goes through lines, which builds one line per entry and strikes through the lines that ask for
 * it.
 */
package com.squareup.ui.cart

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.text.span
import com.squareup.ui.cart.CartEntryViewModel.SubLabelValue

/** A cart row (R.layout.cart_entry_row): shows a [CartEntryViewModel]. */
class CartEntryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  /**
   * The child views are looked up on first access, so present must not run before the row layout's
   * children exist.
   */
  private val name: MarketTextView by lazy { findViewById(R.id.cart_entry_row_name) }
  private val quantity: TextView by lazy { findViewById(R.id.cart_entry_row_quantity) }
  private val glyph: SquareGlyphView by lazy { findViewById(R.id.cart_entry_row_glyph) }
  private val amount: MarketTextView by lazy { findViewById(R.id.cart_entry_row_amount) }
  private val subLabel: TextView by lazy { findViewById(R.id.cart_entry_row_sub_label) }

  fun present(model: CartEntryViewModel) {
    // Only a non-null colour resource sets the background; a null leaves whatever background the
    // view already had.
    model.backgroundColorResId?.let { setBackgroundResource(it) }
    name.text = model.name.text
    name.setTextColor(model.name.color)
    name.setWeight(model.name.weight)
    name.isEnabled = model.name.enabled

    quantity.visibility = if (model.quantity == null) View.GONE else View.VISIBLE
    model.quantity?.let {
      quantity.text = it.text
      quantity.setTextColor(it.color)
    }

    val amountModel = model.amount
    amount.visibility = if (amountModel == null) View.GONE else View.VISIBLE
    // The glyph shows only when there is an amount and that amount has a prefix glyph; a null
    // glyph colour keeps the previous tint.
    glyph.visibility = if (amountModel?.prefixGlyph == null) View.GONE else View.VISIBLE
    if (amountModel != null) {
      amount.text = amountModel.value
      amount.setTextColor(amountModel.color)
      amount.setWeight(amountModel.weightStyle)
      amount.isEnabled = amountModel.enabled
      amountModel.prefixGlyph?.let { glyph.setGlyph(it) }
      amountModel.prefixGlyphColor?.let { glyph.setGlyphColor(it.defaultColor) }
    }

    val sub = model.subLabel
    subLabel.visibility = if (sub == null) View.GONE else View.VISIBLE
    if (sub != null) {
      // The size is in pixels, not scaled units, so fontSize must already be a pixel value.
      subLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, sub.fontSize)
      subLabel.isEnabled = sub.enabled
      subLabel.text = when (val text = sub.text) {
        is SubLabelValue.Static -> text.text
        is SubLabelValue.Ellipsized -> lines(text.entries)
      }
    }
  }

  /** One line per entry: its name, then its value when not blank; struck through as it says. */
  private fun lines(entries: List<NameValuePair>): CharSequence {
    val builder = SpannableStringBuilder()
    entries.forEachIndexed { index, entry ->
      if (index > 0) builder.append('\n')
      // For example, ("Tax", "$1.00") gives "Tax $1.00", while ("Note", " ") gives just "Note".
      val line = if (entry.value.isNullOrBlank()) entry.name else "${entry.name} ${entry.value}"
      builder.append(if (entry.appearance.strikethrough) line.span(StrikethroughSpan()) else line)
    }
    return builder
  }
}
