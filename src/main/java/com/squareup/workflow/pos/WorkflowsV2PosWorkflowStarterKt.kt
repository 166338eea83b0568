/*
 * Builds PosWorkflowStarter instances for v0 workflows whose rendering is a map of screens by
 * layer. The workflow is first turned into a legacy launcher bound to the main dispatcher. The
 * launcher is then wrapped so that each start call launches it with the fixed input and the
 * caller's snapshot, and maps every resulting state to a ScreenState.
 */
package com.squareup.workflow.pos

import com.squareup.container.PosLayering
import com.squareup.container.PosWorkflowStarter
import com.squareup.workflow.Snapshot
import com.squareup.workflow.Workflow
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.legacy.rx2.switchMapState
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacyintegration.LegacyState
import com.squareup.workflow.pos.legacyintegration.createLegacyLauncher
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Creates a [PosWorkflowStarter] that launches [workflow].
 */
fun <InputT : Any, OutputT : Any> createPosWorkflowStarter(
  workflow: Workflow<in InputT, out OutputT, out Map<PosLayering, Screen<*, *>>>,
  input: InputT,
  mainDispatcher: CoroutineDispatcher
): PosWorkflowStarter<InputT, OutputT> = createLegacyLauncher(workflow, mainDispatcher)
    .asPosWorkflowStarter(input)

/**
 * Creates a [PosWorkflowStarter] that launches [workflow], which expects a [Unit] input.
 */
fun <OutputT : Any> createPosWorkflowStarter(
  workflow: Workflow<in Unit, out OutputT, out Map<PosLayering, Screen<*, *>>>,
  mainDispatcher: CoroutineDispatcher
): PosWorkflowStarter<Unit, OutputT> = createPosWorkflowStarter(workflow, Unit, mainDispatcher)

private fun <I, O : Any> WorkflowPool.Launcher<LegacyState<I, Map<PosLayering, Screen<*, *>>>, I, O>.asPosWorkflowStarter(input: I): PosWorkflowStarter<I, O> =
  object : PosWorkflowStarter<I, O> {
    override fun start(
      snapshot: Snapshot
    ): com.squareup.workflow.legacy.Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, I, O> {
      // A new pool is created on every start call.
      val workflowPool = WorkflowPool()
      val launched = launch(
          LegacyState(
              input = input,
              snapshot = snapshot
          ),
          workflowPool
      )

      // Rendering and snapshot are both asserted non-null, so a state missing either throws
      // NullPointerException.
      return launched.switchMapState { state -> state.rendering!!.toScreenState(state.snapshot!!) }
    }

    private fun Map<PosLayering, Screen<*, *>>.toScreenState(
      snapshot: Snapshot
    ): Observable<ScreenState<Map<PosLayering, Screen<*, *>>>> {
      // An empty layer map emits nothing and never completes, so no ScreenState is produced for
      // it.
      return if (isEmpty()) Observable.never()
      else Observable.just(ScreenState(this, snapshot))
    }
  }
