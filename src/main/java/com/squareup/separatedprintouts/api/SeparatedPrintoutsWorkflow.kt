/*
 * Names the workflow that takes SeparatedPrintoutsInput, emits SeparatedPrintoutsResult and
 * renders screens keyed by PosLayering.
 */
package com.squareup.separatedprintouts.api

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface SeparatedPrintoutsWorkflow : Workflow<SeparatedPrintoutsInput,
    SeparatedPrintoutsResult, Map<PosLayering, Screen<*, *>>>
