package com.squareup.ui.utils.fonts

/**
 * Style of a font.
 */
enum class Style(
  /**
   * Value of this style as an xml attribute.
   */
  val attributeValue: Int
) {
  /**
   * Each constant's attributeValue is the integer that xml uses for it.
   */
  NORMAL(0),
  ITALIC(1)
}
