package com.squareup.print.text

/**
 * Lays out a ticket for a printer that prints characters, [maxLineLength] to a line, and builds
 * the rows the printer is sent. Text wraps between words; a word longer than a line is cut.
 */
class ImpactTextBuilder(
  private val maxLineLength: Int
) {
  private val rows = RenderedRowsBuilder()

  /** A line of dashes across the paper. */
  fun divider() {
    rows.addStyledText("-".repeat(maxLineLength), emptySet())
    rows.addNewLine()
  }

  fun fullWidthLeftAlignedWrappedText(text: CharSequence) = wrapped(text, emptySet())

  fun fullWidthLeftAlignedWrappedBoldText(text: CharSequence) = wrapped(text, setOf(Style.BOLD))

  /** Red where the printer has a red ribbon, such as for a voided ticket. */
  fun fullWidthLeftAlignedWrappedRedText(text: CharSequence) = wrapped(text, setOf(Style.RED))

  /** Left text, then right text flush with the end of the line, or on a line of its own. */
  fun twoColumnsText(
    left: CharSequence,
    right: CharSequence
  ) {
    val leftText = left.toString()
    val rightText = right.toString()
    if (leftText.length + 1 + rightText.length <= maxLineLength) {
      val padding = maxLineLength - leftText.length - rightText.length
      rows.addStyledText(leftText + " ".repeat(padding) + rightText, emptySet())
      rows.addNewLine()
    } else {
      wrapped(leftText, emptySet())
      wrap(rightText).forEach { line ->
        rows.addStyledText(line.padStart(maxLineLength), emptySet())
        rows.addNewLine()
      }
    }
  }

  fun newLine() {
    rows.addNewLine()
  }

  fun build(): RenderedRows = rows.getRenderedRows()

  private fun wrapped(
    text: CharSequence,
    styles: Set<Style>
  ) {
    wrap(text.toString()).forEach { line ->
      rows.addStyledText(line, styles)
      rows.addNewLine()
    }
  }

  private fun wrap(text: String): List<String> {
    val lines = mutableListOf<String>()
    text.split('\n').forEach { paragraph ->
      var line = ""
      paragraph.split(' ').forEach { word ->
        val candidate = if (line.isEmpty()) word else "$line $word"
        if (candidate.length <= maxLineLength) {
          line = candidate
        } else {
          if (line.isNotEmpty()) lines += line
          var rest = word
          while (rest.length > maxLineLength) {
            lines += rest.substring(0, maxLineLength)
            rest = rest.substring(maxLineLength)
          }
          line = rest
        }
      }
      lines += line
    }
    return lines
  }
}
