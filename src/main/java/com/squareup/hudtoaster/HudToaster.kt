package com.squareup.hudtoaster

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.ui.cardreader.HudToasts

/**
 * Shows a heads-up toast: an icon (a glyph or a drawable) over a title and an optional message.
 * Each call returns true when the toast was shown, false when there was nothing to show it on.
 * A string or drawable id of 0, or a null text, leaves that part out.
 */
interface HudToaster {
  fun toastShortHud(glyph: Glyph, title: CharSequence?, message: CharSequence?): Boolean

  fun toastShortHud(glyph: Glyph, @StringRes titleId: Int, @StringRes messageId: Int): Boolean

  fun toastShortHud(@DrawableRes drawableId: Int, title: CharSequence?, message: CharSequence?): Boolean

  fun toastShortHud(
    @DrawableRes drawableId: Int,
    @StringRes titleId: Int,
    @StringRes messageId: Int
  ): Boolean

  /** Shows [toast]'s glyph, title and message. */
  fun toastShortHud(toast: HudToasts): Boolean

  fun toastLongHud(glyph: Glyph, title: CharSequence?, message: CharSequence?): Boolean
}
