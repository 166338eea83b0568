package com.squareup.text

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

/** A link that is drawn without an underline. */
class NoUnderlineURLSpan(url: String) : URLSpan(url) {
  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = false
  }

  companion object {
    /** Replaces each link in the view's text by one without an underline, keeping its target. */
    @JvmStatic fun removeLinkUnderlines(textView: TextView) {
      val text = textView.text as? Spannable ?: SpannableString(textView.text)
      for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        text.removeSpan(span)
        text.setSpan(NoUnderlineURLSpan(span.url), start, end, flags)
      }
      textView.text = text
    }
  }
}
