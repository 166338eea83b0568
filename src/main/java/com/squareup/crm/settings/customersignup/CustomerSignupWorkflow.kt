package com.squareup.crm.settings.customersignup

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for the customer signup settings.
 */
internal interface CustomerSignupWorkflow :
    Workflow<Unit, CustomerSignupOutput, Map<PosLayering, Screen<*, *>>>
