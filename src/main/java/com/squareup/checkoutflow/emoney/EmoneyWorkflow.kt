package com.squareup.checkoutflow.emoney

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/**
 * Common interface for emoney workflows, implemented by [RealEmoneyWorkflow].
 */
interface EmoneyWorkflow :
    Workflow<EmoneyWorkflowProps, EmoneyWorkflowOutput, Screen<*, *>>
