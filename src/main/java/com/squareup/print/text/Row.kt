/*
 * Sealed set of row kinds: styled text, raw characters and a line break.
 */
package com.squareup.print.text

sealed class Row {
  data class StyledRow(
    val text: String,
    val styles: Set<Style>
  ) : Row()

  object NewLine : Row()
  data class RawChars(val chars: String) : Row()
}
