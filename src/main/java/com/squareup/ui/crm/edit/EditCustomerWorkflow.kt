package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Creates or edits a customer: its screens by layer, ending saved or canceled. */
interface EditCustomerWorkflow :
  Workflow<EditCustomerProps, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>
