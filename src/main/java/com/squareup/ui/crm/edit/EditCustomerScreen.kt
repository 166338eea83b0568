/*
 * Immutable rendering for the edit-customer layer, with a nullable title, the rows, the
 * buyer-display mode, spinner and save flags, and callbacks that do nothing by default.
 */
package com.squareup.ui.crm.edit

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class EditCustomerScreen(
  val title: TextModel<String>?,
  val data: List<EditCustomerRow> = emptyList(),
  val displayDetailsToBuyerMode: DisplayDetailsToBuyerMode = DisplayDetailsToBuyerMode.DISABLED,
  val showSpinner: Boolean = false,
  val saveEnabled: Boolean = false,
  val onShowDetails: () -> Unit = {},
  val onSave: () -> Unit = {},
  val onClose: () -> Unit = {}
) : LayerRendering {
  enum class DisplayDetailsToBuyerMode {
    ACTIVE, INACTIVE, DISABLED
  }
}
