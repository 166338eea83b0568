/*
 * Declares a workflow with Unit props and Unit output that renders legacy screens keyed by
 * PosLayering.
 */
package com.squareup.cdx.printerstations

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface PrinterStationsWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
