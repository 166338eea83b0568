package com.squareup.crm.profile.fieldhelp

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * A workflow that renders a help dialog for a customer profile field.
 *
 * See [FieldHelpDialogProps] for how to configure the dialog.
 */
interface FieldHelpDialogWorkflow :
  Workflow<FieldHelpDialogProps, FieldHelpDialogOutput, LayerRendering>
