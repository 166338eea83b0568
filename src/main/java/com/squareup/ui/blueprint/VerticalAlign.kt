package com.squareup.ui.blueprint

/** Valid options for aligning a block vertically in its container. */
public enum class VerticalAlign {
  /**
   * connectVertically in SpreadVerticalBlock takes this but never reads it.
   */
  TOP, CENTER, BOTTOM
}
