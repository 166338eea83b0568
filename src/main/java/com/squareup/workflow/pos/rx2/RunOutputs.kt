package com.squareup.workflow.pos.rx2

import com.squareup.workflow.Snapshot
import com.squareup.workflow.Workflow
import io.reactivex.Flowable
import io.reactivex.flowables.ConnectableFlowable
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Creates a [ConnectableFlowable] that starts [runAsRx] when connected.
 */
public fun <InputT, OutputT : Any> runOutputs(
  workflow: Workflow<InputT, OutputT, *>,
  inputs: Flow<InputT>,
  snapshot: Snapshot? = null,
  context: CoroutineContext
): ConnectableFlowable<out OutputT> = Flowable.defer {
  // Runs per subscription, so the workflow starts only when the publish() connection subscribes;
  // each new connection gets its own host.
  val host = runAsRx(inputs, workflow, snapshot, context)
  // Cancelling the subscription tears down the running workflow.
  host.outputs.doOnCancel {
    // Called only on cancellation, such as disposing the connection, not when outputs complete or
    // fail.
    host.cancel()
  }
}
    .publish()

/**
 * Calls [runOutputs] with [input] to create a [Flowable] to interact with the running workflow.
 * This is the variant of [runOutputs] that takes input directly in place of kotlinx.coroutines
 * [Flow].
 */
public fun <InputT, OutputT : Any> runOutputs(
  workflow: Workflow<InputT, OutputT, *>,
  input: InputT,
  snapshot: Snapshot? = null,
  context: CoroutineContext
): ConnectableFlowable<out OutputT> = runOutputs(workflow, flowOf(input), snapshot, context)

/**
 * Calls [runOutputs] with [context] to create a [Flowable] to interact with the running workflow,
 * and defaults input to [Unit].
 */
public fun <OutputT : Any> runOutputs(
  workflow: Workflow<Unit, OutputT, *>,
  snapshot: Snapshot? = null,
  context: CoroutineContext
): ConnectableFlowable<out OutputT> = runOutputs(workflow, Unit, snapshot, context)
