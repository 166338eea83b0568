/*
 * Collects styled text, raw characters and line breaks in insertion order, and checks on output
 * that styled rows sharing a line carry identical style sets.
 */
package com.squareup.print.text

import com.squareup.print.text.Row.NewLine
import com.squareup.print.text.Row.RawChars
import com.squareup.print.text.Row.StyledRow

class RenderedRowsBuilder {
  private val rows = mutableListOf<Row>()

  fun addStyledText(
    text: String,
    styles: Set<Style>
  ): Boolean {
    return rows.add(StyledRow(text, styles))
  }

  fun addRawChars(chars: String): Boolean {
    return rows.add(RawChars(chars))
  }

  fun addNewLine(): Boolean = rows.add(NewLine)

  fun getRenderedRows(): RenderedRows {
    // Validation runs on every call, so a mixed-style line fails here rather than when its rows
    // are added. The returned RenderedRows holds this builder's own mutable list, so later adds
    // show up in it.
    enforceDifferentStylesSeparatedByNewLine()

    return RenderedRows(rows)
  }

  // Styled rows on the same line must share their styles; only a new line resets this.
  private fun enforceDifferentStylesSeparatedByNewLine() {
    var previousStyledRow: StyledRow? = null
    // Raw chars neither reset nor replace the tracked row. For example, StyledRow("a", {BOLD}),
    // RawChars("x"), StyledRow("b", {}) throws, while a NewLine in the middle would not.
    rows.forEach { row ->
      when (row) {
        NewLine -> previousStyledRow = null
        is StyledRow -> {
          val previous = previousStyledRow
          if (previous != null && previous.styles != row.styles) {
            throw DifferentStylingOnSameLineException(rows.toString())
          }
          previousStyledRow = row
        }
        is RawChars -> Unit
      }
    }
  }

  class DifferentStylingOnSameLineException(
    override val message: String
  ) : IllegalStateException(message)
}
