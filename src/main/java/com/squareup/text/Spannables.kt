@file:JvmName("SpannablesKt")

package com.squareup.text

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

/** Assign a CharacterStyle to a range of characters in a spannable string. */
public fun Spannable.span(
  startIndex: Int,
  endIndex: Int,
  styleSpan: CharacterStyle
): Spannable {
  // With INCLUSIVE_EXCLUSIVE, text later inserted at the start of the range takes the style, but
  // text inserted at the end doesn't.
  setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/** Assign a CharacterStyle to the entire spannable string. */
public fun Spannable.span(styleSpan: CharacterStyle): Spannable {
  return span(0, length, styleSpan)
}

/** Return a spannable whose entire length has the given CharacterStyle applied. */
public fun CharSequence.span(styleSpan: CharacterStyle): Spannable {
  // Wraps the text in a new SpannableString, so the receiver is not changed.
  return SpannableString(this).span(styleSpan)
}

/** Return a spannable with one or more CharacterStyles applied to the entire string. */
public fun CharSequence.span(vararg styleSpans: CharacterStyle): Spannable {
  return SpannableString(this).apply {
    for (style in styleSpans) {
      // Every style covers the same full range and is applied in argument order.
      span(style)
    }
  }
}

/**
 * A replacement for Android's SpannableString.setSpan(), which is difficult to read.
 *
 * Propagates the given CharacterStyle onto the first occurrence of sequenceToSpan's string
 * representation that occurs within this spannable's string. A string comparison is done on the
 * spannable's string.
 */
public fun Spannable.spanFirst(
  sequenceToSpan: CharSequence,
  styleSpan: CharacterStyle
): Spannable {
  // Matching compares plain text only and finds the first occurrence. An empty sequence matches at
  // index 0 and gives a zero-length span.
  val startIndex = toString().indexOf(sequenceToSpan.toString())
  if (startIndex == -1) {
    // A missing target is treated as a caller error; use spanFirstIfPresent when it may be absent.
    throw IllegalArgumentException(
        "Cannot spanFirst. "
            + "SequenceToSpan (" + sequenceToSpan + ") "
            + "is not contained within spannable (" + this + ")."
    )
  }
  return span(startIndex, startIndex + sequenceToSpan.length, styleSpan)
}

/** Like spanFirst, but simply does nothing if the target isn't present. */
public fun Spannable.spanFirstIfPresent(
  sequenceToSpan: CharSequence,
  styleSpan: CharacterStyle
): Spannable {
  val startIndex = toString().indexOf(sequenceToSpan.toString())
  return if (startIndex != -1) {
    span(startIndex, startIndex + sequenceToSpan.length, styleSpan)
  } else {
    this
  }
}
