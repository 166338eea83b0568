package com.squareup.workflow.pos

import com.squareup.workflow1.ui.WorkflowViewStub

/** The [WorkflowViewStub] that POS layouts hold. */
typealias SquareWorkflowViewStub = WorkflowViewStub
