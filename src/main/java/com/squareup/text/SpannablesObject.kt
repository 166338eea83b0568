package com.squareup.text

import android.text.Spannable
import android.text.style.CharacterStyle

/** [span] called as `Spannables.span(text, style)`, as Kotlin and Java callers both write it. */
object Spannables {
  @JvmStatic fun span(text: CharSequence, styleSpan: CharacterStyle): Spannable = text.span(styleSpan)
}
