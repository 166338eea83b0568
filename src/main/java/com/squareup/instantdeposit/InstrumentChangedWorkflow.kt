/*
 * A workflow contract that takes InstrumentChangedProps, emits InstrumentChangedOutput and renders
 * a map of screens keyed by PosLayering.
 */
package com.squareup.instantdeposit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

typealias InstrumentChangedRendering = Map<PosLayering, Screen<*, *>>

interface InstrumentChangedWorkflow :
  Workflow<InstrumentChangedProps, InstrumentChangedOutput, InstrumentChangedRendering>
