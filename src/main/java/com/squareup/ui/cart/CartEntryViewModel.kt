package com.squareup.ui.cart

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import com.squareup.glyph.GlyphTypeface
import com.squareup.marketfont.MarketFont

/** One row of a cart: its name, quantity, amount and the line under them, styled. */
data class CartEntryViewModel(
  val name: Name,
  val quantity: Quantity?,
  val amount: Amount?,
  val subLabel: SubLabel?,
  val canReorder: Boolean = false,
  @ColorRes val backgroundColorResId: Int? = null
) {
  data class Name(
    val text: CharSequence,
    val color: ColorStateList,
    val weight: MarketFont.Weight,
    val enabled: Boolean
  )

  data class Quantity(val text: CharSequence, val color: ColorStateList)

  data class Amount(
    val value: CharSequence,
    val color: ColorStateList,
    val enabled: Boolean,
    val weightStyle: MarketFont.Weight,
    val prefixGlyph: GlyphTypeface.Glyph?,
    val prefixGlyphColor: ColorStateList?
  )

  data class SubLabel(val text: SubLabelValue, val fontSize: Float, val enabled: Boolean)

  /** The line under the name: one text, or one line per name and value. */
  sealed class SubLabelValue {
    data class Static(val text: CharSequence) : SubLabelValue()
    data class Ellipsized(val entries: List<NameValuePair>) : SubLabelValue()
  }
}
