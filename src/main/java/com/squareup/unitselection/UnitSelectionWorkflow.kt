/*
 * Takes UnitSelectionProps, emits UnitSelectionOutput, and renders screens keyed by PosLayering.
 */
package com.squareup.unitselection

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface UnitSelectionWorkflow :
    Workflow<UnitSelectionProps, UnitSelectionOutput, Map<PosLayering, Screen<*, *>>>
