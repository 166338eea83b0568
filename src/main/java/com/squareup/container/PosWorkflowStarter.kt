package com.squareup.container

import com.squareup.workflow.legacy.Workflow
import com.squareup.workflow.pos.ScreenState
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.Snapshot

/**
 * Starts a workflow whose screens are laid out by [PosLayering], from a [Snapshot] of a previous
 * run (empty for a fresh one).
 */
interface PosWorkflowStarter<InputT, OutputT : Any> {
  fun start(snapshot: Snapshot): Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, InputT, OutputT>
}
