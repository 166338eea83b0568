package com.squareup.ui.cart

import androidx.annotation.ColorRes
import com.squareup.checkout.CartItem
import com.squareup.glyph.GlyphTypeface
import com.squareup.sdk.reader.api.R

/** How a cart row is drawn: struck through, and the glyph before its amount. */
enum class Appearance(
  val strikethrough: Boolean,
  val glyph: GlyphTypeface.Glyph?,
  @ColorRes val glyphColorStateListId: Int?
) {
  DEFAULT(false, null, null),
  /** A discount that may not apply as shown. */
  WARNED(false, GlyphTypeface.Glyph.WARNING_SMALL, R.color.marin_red),
  /** A voided item: kept in the cart, struck through. */
  VOIDED(true, null, null),
  /** A voided item, marked by the warning glyph where the row allows glyphs. */
  VOIDED_WARNED(true, GlyphTypeface.Glyph.WARNING_SMALL, R.color.marin_red)
}

/**
 * A voided item is struck through, with the warning glyph before its amount where glyphs are
 * allowed; other items look as usual.
 */
internal fun appearance(item: CartItem, allowGlyph: Boolean): Appearance = when {
  !item.isVoided -> Appearance.DEFAULT
  allowGlyph -> Appearance.VOIDED_WARNED
  else -> Appearance.VOIDED
}
