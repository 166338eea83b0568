package com.squareup.ui.buyer.tip

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow to launch TipScreen from legacy workflows.
 */
@Deprecated("Should be using [TipWorkflow]")
interface BillTipWorkflow : Workflow<Unit, BillTipResult, Screen<*, *>>
