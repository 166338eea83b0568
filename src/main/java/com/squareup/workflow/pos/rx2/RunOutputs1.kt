package com.squareup.workflow.pos.rx2

import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.Workflow
import io.reactivex.Flowable
import io.reactivex.flowables.ConnectableFlowable
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Creates a [ConnectableFlowable] that starts [runAsRx] when connected.
 */
public fun <PropsT, OutputT> runOutputs(
  workflow: Workflow<PropsT, OutputT, *>,
  props: Flow<PropsT>,
  snapshot: TreeSnapshot? = null,
  context: CoroutineContext
): ConnectableFlowable<out OutputT> = Flowable.defer {
  // Deferred so runAsRx starts a workflow only when publish() subscribes on connect, not when this
  // function is called; a later reconnect starts another one.
  val host = runAsRx(props, workflow, snapshot, context)
  // Cancelling the subscription tears down the running workflow.
  host.outputs.doOnCancel {
    // doOnCancel fires only when the subscriber cancels, such as disposing the connection; normal
    // completion or error leaves host.cancel() uncalled.
    host.cancel()
  }
}
    .publish()

/**
 * Calls [runOutputs] with [props] to create a [Flowable] to interact with the running workflow.
 * This is the variant of [runOutputs] that takes props directly in place of kotlinx.coroutines
 * [Flow].
 */
public fun <PropsT, OutputT> runOutputs(
  workflow: Workflow<PropsT, OutputT, *>,
  props: PropsT,
  snapshot: TreeSnapshot? = null,
  context: CoroutineContext
): ConnectableFlowable<out OutputT> = runOutputs(workflow, flowOf(props), snapshot, context)

/**
 * Calls [runOutputs] with [context] to create a [Flowable] to interact with the running workflow,
 * and defaults props to [Unit].
 */
public fun <OutputT> runOutputs(
  workflow: Workflow<Unit, OutputT, *>,
  snapshot: TreeSnapshot? = null,
  context: CoroutineContext
): ConnectableFlowable<out OutputT> = runOutputs(workflow, Unit, snapshot, context)
