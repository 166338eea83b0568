package com.squareup.common.toolbar.dialog

import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode
import com.squareup.ui.model.resources.TextModel

/** A toolbar's dialog: its title, its action names in order, and how it shows. */
data class ToolbarDialogProps(
  val title: TextModel<String>,
  val actionNames: List<TextModel<String>>,
  val mode: ToolbarDialogMode
)
