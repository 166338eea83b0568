package com.squareup.common.toolbar.dialog.model

/** Which way a popover opens from its anchor. */
public enum class ExpansionDirection {
  DOWN,
  UP
}
