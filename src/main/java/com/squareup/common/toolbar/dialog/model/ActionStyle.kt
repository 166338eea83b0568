package com.squareup.common.toolbar.dialog.model

/** How a toolbar dialog's action button looks. */
public enum class ActionStyle {
  PRIMARY,
  SECONDARY,
  DESTRUCTIVE
}
