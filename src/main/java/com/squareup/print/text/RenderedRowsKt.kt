/*
 * Joins all row text with no separator, turning each NewLine into a line feed and dropping styles.
 */
@file:JvmName("RenderedRowsKt")

package com.squareup.print.text

import com.squareup.print.text.Row.NewLine
import com.squareup.print.text.Row.RawChars
import com.squareup.print.text.Row.StyledRow

val RenderedRows.textContent: String get() =
  rows.joinToString(separator = "") { row ->
    when (row) {
      is StyledRow -> row.text
      is RawChars -> row.chars
      NewLine -> "\n"
    }
  }
