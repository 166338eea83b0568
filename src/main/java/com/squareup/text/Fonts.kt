package com.squareup.text

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** Helpers for laying out text. */
object Fonts {
  /**
   * The text of [textId] with each line break made a section break: the paragraphs are parted by
   * an empty line [spacingId] high instead of a line of text's height.
   */
  @JvmStatic fun addSectionBreaks(
    resources: Resources,
    @StringRes textId: Int,
    @DimenRes spacingId: Int
  ): CharSequence {
    val spacing = resources.getDimensionPixelSize(spacingId)
    val text = SpannableStringBuilder(resources.getText(textId))
    var i = text.length - 1
    while (i >= 0) {
      if (text[i] == '\n') {
        // Collapse a run of breaks into one, then follow it with the spacer line.
        var start = i
        while (start > 0 && text[start - 1] == '\n') start--
        text.replace(start, i + 1, "\n\n")
        text.setSpan(
          LineHeightSpan.Standard(spacing.coerceAtLeast(1)), start + 1, start + 2,
          Spanned.SPAN_PARAGRAPH
        )
        i = start
      }
      i--
    }
    return text
  }
}
