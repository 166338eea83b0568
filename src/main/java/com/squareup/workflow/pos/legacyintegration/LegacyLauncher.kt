package com.squareup.workflow.pos.legacyintegration

import com.squareup.workflow.Workflow
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.pos.rx2.runAsRx
import io.reactivex.subjects.MaybeSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Launches [workflow] as a legacy workflow on [mainDispatcher]: each event is its new input, each
 * render a new [LegacyState], and its first output ends it as the result.
 */
fun <I, O : Any, R> createLegacyLauncher(
  workflow: Workflow<in I, out O, out R>,
  mainDispatcher: CoroutineDispatcher
): WorkflowPool.Launcher<LegacyState<I, R>, I, O> =
  object : WorkflowPool.Launcher<LegacyState<I, R>, I, O> {
    override fun launch(
      initialState: LegacyState<I, R>,
      workflows: WorkflowPool
    ): com.squareup.workflow.legacy.Workflow<LegacyState<I, R>, I, O> {
      val inputs = MutableStateFlow(initialState.input)
      val host = runAsRx<I, O, R>(inputs, workflow, initialState.snapshot, mainDispatcher)
      val output = MaybeSubject.create<O>()
      host.outputs.firstElement().subscribe(output)
      output.subscribe { host.cancel() }
      return object : com.squareup.workflow.legacy.Workflow<LegacyState<I, R>, I, O> {
        override val state = host.renderingsAndSnapshots
            .map { LegacyState(inputs.value, it.rendering, it.snapshot) }
        override val result = output
        override fun sendEvent(event: I) {
          inputs.value = event
        }
      }
    }
  }
