package com.squareup.common.toolbar.dialog.model

import com.squareup.ui.model.resources.TextModel

/**
 * An action shown in a toolbar dialog, with its name, style and enabled state.
 */
internal interface ToolbarDialogAction {
  /**
   * The text model resolves to a String for the action's name.
   */
  val name: TextModel<String>
  val style: ActionStyle
  val isEnabled: Boolean
}
