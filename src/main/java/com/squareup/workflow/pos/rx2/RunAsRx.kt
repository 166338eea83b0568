package com.squareup.workflow.pos.rx2

import com.squareup.workflow.Snapshot
import com.squareup.workflow.Workflow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Runs [workflow] of the earlier API in [context] with the inputs [inputs] emits, starting once it
 * emits the first, from [snapshot] if given.
 */
public fun <InputT, OutputT : Any, RenderingT> runAsRx(
  inputs: Flow<InputT>,
  workflow: Workflow<InputT, OutputT, RenderingT>,
  snapshot: Snapshot? = null,
  context: CoroutineContext
): RxWorkflowHost<OutputT, RenderingT> = RxWorkflowHostImpl(context, inputs, workflow, snapshot)
