package com.squareup.print

/** Known mm-based paper widths that we support. */
enum class PaperWidth(val width: Int) {
  /**
   * Values are millimetres, and width holds the same number as the name.
   */
  MM_57(57),
  MM_76(76),
  MM_80(80)
}
