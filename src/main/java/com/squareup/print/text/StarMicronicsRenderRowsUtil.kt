package com.squareup.print.text

import com.squareup.print.text.Row.NewLine
import com.squareup.print.text.Row.RawChars
import com.squareup.print.text.Row.StyledRow
import com.squareup.util.Strings

/**
 * Converts a [RenderedRows] instance to a printable [String] that can be consumed by a Star
 * Micronics printer.
 */
internal object StarMicronicsRenderRowsUtil {
  /**
   * Maps [RenderedRows] rows to a [String] that the connected printer uses when printing
   */
  fun mapRenderedRowsToString(renderedRows: RenderedRows): String {
    val result = StringBuilder()

    // Every row is written between this opening sequence and the closing sequences appended after
    // the loop.
    result.append('\u001b').append("W1")

    renderedRows.rows.forEach { row ->
      when (row) {
        is StyledRow -> appendStyledText(result, row.text, row.styles)
        is RawChars -> result.append(row.chars)
        NewLine -> result.append('\n')
      }
    }

    result.append('\u001b').append("W0")
        .append('\u001b').append('d').append('\u0002')

    return result.toString()
  }

  /**
   * Appends text wrapped in the Star Micronics escape sequences for its styles
   */
  private fun appendStyledText(
    result: StringBuilder,
    text: String,
    styles: Set<Style>
  ) {
    // Taken as a list once so the closing loop can reverse the same order the opening loop used.
    val stylesList = styles.toList()
    stylesList.forEach { style ->
      when (style) {
        Style.BOLD -> result.append('\u001b').append('E')
        Style.RED -> result.append('\u001b').append('4')
      }
    }

    result.append(sanitizeText(text))

    // Styles are closed in reverse of opening, so with BOLD then RED the output is open BOLD, open
    // RED, text, close RED, close BOLD.
    stylesList.reversed().forEach { style ->
      when (style) {
        Style.BOLD -> result.append('\u001b').append('F')
        Style.RED -> result.append('\u001b').append('5')
      }
    }
  }

  /**
   * The multiplication sign becomes a plain x before sanitizing rather than being left to the "?"
   * replacement.
   */
  private fun sanitizeText(text: String): String =
    Strings.sanitizeTextToAsciiLetters(text.replace("\u00d7", "x"), "?").orEmpty()
}
