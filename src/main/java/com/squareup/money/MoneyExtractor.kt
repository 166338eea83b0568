package com.squareup.money

import com.squareup.protos.common.Money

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
