package com.squareup.money

import com.squareup.protos.common.Money

/** Reads the money that a text, such as a field's, holds. */
interface MoneyExtractor {
  /** The money in [text], or null when it holds none. */
  fun extractMoney(text: CharSequence): Money?
}

/**
 * Require a money value from the given string.
 *
 * @throws IllegalArgumentException If money could not be extracted.
 */
fun MoneyExtractor.requireMoney(text: CharSequence): Money {
  // A null extraction becomes an exception that quotes the input text.
  return extractMoney(text) ?: throw IllegalArgumentException(
      "Expected to contain valid money string: \"$text\""
  )
}
