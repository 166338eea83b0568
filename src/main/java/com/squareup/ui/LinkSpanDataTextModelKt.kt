@file:JvmName("LinkSpanDataTextModelKt")

package com.squareup.ui

import android.content.Context

/**
 * Builds the link phrase from this data, puts any provided values into it and formats it.
 **/
internal fun LinkSpanData.format(context: Context): CharSequence {
  val phrase = LinkSpan.Builder(context).pattern(
      pattern.patternId, pattern.key
  ).url(pattern.urlId)
      .clickableText(pattern.clickableTextId).asPhrase()
  // Values are put only when present; both branches return the formatted phrase.
  return if (put.isNotEmpty()) {
    // Each value fills the placeholder named by its key before formatting.
    put.forEach { phrase.put(it.key, it.value) }
    phrase.format()
  } else {
    phrase.format()
  }
}
