package com.squareup.ui.mosaic.core

/** This implementation uses an internal [StringBuilder]. [toString] can be called at any time. */
class LongDebugOutput : DebugOutput {
  private val sb = StringBuilder()
  private var indent = 0

  override fun indent() {
    indent++
  }

  /**
   * Two spaces per indent level, then "- ". Highlighted text is wrapped, e.g. "  - >>> x <<<" at
   * level one.
   */
  override fun print(text: String, highlighted: Boolean) {
    repeat(indent) {
      sb.append("  ")
    }
    sb.append("- ")
    if (highlighted) {
      sb.append(">>> ")
    }
    sb.append(text)
    if (highlighted) {
      sb.append(" <<<")
    }
    sb.append('\n')
  }

  override fun outdent() {
    indent--
  }

  override fun toString(): String {
    return sb.toString()
  }
}
