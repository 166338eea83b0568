package com.squareup.workflow.pos.rx2

import com.squareup.workflow.RenderingAndSnapshot
import com.squareup.workflow.Snapshot
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * One run of [workflow] in [scope], which starts once [inputs] emits its first value: the outputs
 * it emits while [outputs] is collected, and its renderings with their snapshots.
 */
internal class DeferredSession<InputT, OutputT, RenderingT>(
  scope: CoroutineScope,
  inputs: Flow<InputT>,
  workflow: Workflow<InputT, OutputT, RenderingT>,
  snapshot: Snapshot?
) {
  private val outputRelay = MutableSharedFlow<OutputT>(extraBufferCapacity = Channel.UNLIMITED)

  private val renderings = scope.async {
    renderWorkflowIn(
      workflow.asWorkflow1(), scope, inputs.stateIn(scope),
      snapshot?.let { TreeSnapshot.parse(it.bytes) }
    ) { outputRelay.emit(it) }
  }

  val outputs: Flow<OutputT> = outputRelay

  val renderingsAndSnapshots: Flow<RenderingAndSnapshot<RenderingT>> =
    flow { emitAll(renderings.await()) }.map { (rendering, treeSnapshot) ->
      RenderingAndSnapshot(rendering, Snapshot.of { treeSnapshot.toByteString() })
    }
}

/** The values of the flow [transform] makes of this deferred's value, once it is ready. */
internal fun <T, R> Deferred<T>.flatMap(transform: (T) -> Flow<R>): Flow<R> =
  flow { emitAll(transform(await())) }
