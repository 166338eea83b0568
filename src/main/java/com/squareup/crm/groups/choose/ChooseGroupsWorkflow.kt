package com.squareup.crm.groups.choose

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Lets the seller pick the manual groups a customer belongs to, or create a new one. */
interface ChooseGroupsWorkflow :
  Workflow<ChooseGroupsProps, ChooseGroupsOutput, Map<PosLayering, Screen<*, *>>>
