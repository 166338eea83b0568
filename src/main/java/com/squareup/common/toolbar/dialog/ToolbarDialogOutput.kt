package com.squareup.common.toolbar.dialog

sealed class ToolbarDialogOutput {
  /** The action at [index] of the props' action names was chosen. */
  data class ActionSelected(val index: Int) : ToolbarDialogOutput()

  object Dismissed : ToolbarDialogOutput()
}
