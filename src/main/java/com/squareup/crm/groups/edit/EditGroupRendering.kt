package com.squareup.crm.groups.edit

import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.legacy.LayerRendering

/** The group name field, with a save button and a progress indicator while saving. */
data class EditGroupRendering(
  val groupNameTextDataRendering: WorkflowEditableText,
  val showingProgress: Boolean,
  val saveEnabled: Boolean,
  val onNavRequested: () -> Unit,
  val onSaveRequested: () -> Unit
) : LayerRendering
