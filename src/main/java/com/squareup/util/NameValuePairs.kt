package com.squareup.util

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import com.squareup.ui.cart.NameValuePair

/**
 * Returns a [CharSequence] containing each [NameValuePair] in this [List] on its own line,
 * the name followed by the value.
 *
 * Ellipsizes both the name and value at the given [TextPaint] and [width].
 * When the value is blank, the name gets the full width and the value is left out.
 */
fun List<NameValuePair>.ellipsizeAndJoin(
  regularTextPaint: TextPaint,
  width: Int,
): CharSequence = map { (name, value) ->
  val valid = !value.isNullOrBlank()
  val result = SpannableStringBuilder()
  val ellipsizedValue = if (valid) {
    // The value is ellipsized first, against the full width, so it keeps its room ahead of the
    // name.
    TextUtils.ellipsize(value, regularTextPaint, width.toFloat(), TextUtils.TruncateAt.END, false, null)
  } else {
    null
  }
  // Reduce the width the name is allowed if we're displaying a value
  val nameWidth = if (valid) {
    // The name gets whatever the value leaves. For example, width 200 with a value measuring 60
    // leaves 140 for the name.
    width - regularTextPaint.measureText(ellipsizedValue!!, 0, ellipsizedValue.length)
  } else {
    width.toFloat()
  }
  result.append(
    TextUtils.ellipsize(name, regularTextPaint, nameWidth, TextUtils.TruncateAt.END, false, null)
  )
  if (valid) {
    result.append(ellipsizedValue)
  }
  // Every line ends in a newline. The trim below drops the last one.
  result.append("\n")
}.fold("") { acc, newLine -> acc + newLine }
    .trim()
