package com.squareup.settingsv2

/** How a settings row is drawn. */
public enum class RowStyle {
  NORMAL
}
