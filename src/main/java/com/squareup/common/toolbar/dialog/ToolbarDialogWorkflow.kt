package com.squareup.common.toolbar.dialog

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Renders [Screen]s keyed by [PosLayering].
 */
interface ToolbarDialogWorkflow :
  Workflow<ToolbarDialogProps, ToolbarDialogOutput, Map<PosLayering, Screen<*, *>>>
