package com.squareup.ui.blueprint

/** Valid options for aligning a block horizontally in its container. */
public enum class HorizontalAlign {
  START, CENTER, END
}
