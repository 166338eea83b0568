package com.squareup.crm.groups.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Creates a manual group, or renames one. */
interface EditGroupWorkflow :
  Workflow<EditGroupProps, EditGroupOutput, Map<PosLayering, Screen<*, *>>>
