/*
 * Copies a SquareTextAppearance onto a TextView: typeface and color only when present, size unless
 * NaN, and all-caps and letter spacing every time.
 */
package com.squareup.ui.utils.fonts

import android.util.TypedValue
import android.widget.TextView

/**
 * Extension of [TextView.setTextAppearance] for [SquareTextAppearance].
 */
fun TextView.setTextAppearance(textAppearance: SquareTextAppearance) {
  textAppearance.getTypeface(context)?.let {
    typeface = it
  }

  // The size is already in pixels, so COMPLEX_UNIT_PX keeps the view from scaling it again.
  if (!textAppearance.textSize.isNaN()) setTextSize(TypedValue.COMPLEX_UNIT_PX, textAppearance.textSize)
  isAllCaps = textAppearance.textAllCaps
  letterSpacing = textAppearance.letterSpacing
  textAppearance.textColor?.let(this::setTextColor)
}
