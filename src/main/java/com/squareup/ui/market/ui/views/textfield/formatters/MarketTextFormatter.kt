/*
 * Subclasses implement the two-argument format, and the protected helper removes every regex
 * match, truncates the rest to a limit and records that limit in the public maxLength, which stays
 * null until the helper first runs.
 */
package com.squareup.ui.market.ui.views.textfield.formatters

import com.squareup.ui.market.core.text.MarketSelectableText

/**
 * Abstract class that handles replacement text input
 */
abstract class MarketTextFormatter {

  var maxLength: Int? = null
      protected set

  @Synchronized
  protected fun format(
    replacementText: MarketSelectableText,
    maxLength: Int,
    filteredOutRegex: Regex
  ): MarketSelectableText {

    this.maxLength = maxLength

    val filtered = replacementText.text.replace(filteredOutRegex, "")

    // For example, "abcde" with limit 3 keeps "abc", while "ab" passes through unchanged.
    val formattedText = if (filtered.length > maxLength) {
      filtered.substring(0 until maxLength)
    } else {
      filtered
    }

    return MarketSelectableText(formattedText)
  }

  abstract fun format(
    changeFrom: MarketSelectableText,
    replacementText: MarketSelectableText
  ): MarketSelectableText
}
