/*
 * Runs a workflow1 workflow in a scope of its own and hands out its outputs and renderings as Rx
 * streams. The scope is a supervisor child of the caller's Job, if the context has one. When it
 * completes, through cancel or the parent's cancellation, the ended subject completes and
 * takeUntil ends both streams. Rendering starts once the props flow emits its first value.
 */
package com.squareup.workflow.pos.rx2

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asObservable

/**
 * Runs [workflow] in [scope] with the props [inputs] emits, starting once it emits the first,
 * from [snapshot] if given; the host gives its outputs and renderings as Rx streams, which
 * complete when the host is cancelled.
 */
fun <PropsT, OutputT, RenderingT> runAsRx(
  inputs: Flow<PropsT>,
  workflow: Workflow<PropsT, OutputT, RenderingT>,
  snapshot: TreeSnapshot? = null,
  scope: CoroutineContext,
  interceptors: List<WorkflowInterceptor> = emptyList()
): RxWorkflow1Host<OutputT, RenderingT> = RxWorkflow1HostImpl(scope, inputs, workflow, snapshot, interceptors)

/** [runAsRx] with this flow as the props. */
@JvmName("runFlowAsRx")
fun <PropsT, OutputT, RenderingT> Flow<PropsT>.runAsRx(
  workflow: Workflow<PropsT, OutputT, RenderingT>,
  snapshot: TreeSnapshot? = null,
  dispatcher: CoroutineContext,
  interceptors: List<WorkflowInterceptor> = emptyList()
): RxWorkflow1Host<OutputT, RenderingT> = runAsRx(this, workflow, snapshot, dispatcher, interceptors)

private class RxWorkflow1HostImpl<PropsT, OutputT, RenderingT>(
  context: CoroutineContext,
  inputs: Flow<PropsT>,
  workflow: Workflow<PropsT, OutputT, RenderingT>,
  snapshot: TreeSnapshot?,
  interceptors: List<WorkflowInterceptor>
) : RxWorkflow1Host<OutputT, RenderingT> {

  private val ended = CompletableSubject.create()
  // PublishRelay keeps no history, so outputs emitted before a subscriber arrives never reach it.
  private val outputRelay = PublishRelay.create<OutputT>()

  // With a SupervisorJob, a failure in the session is not passed up to the caller's Job.
  private val scope = CoroutineScope(context + SupervisorJob(context[Job])).apply {
    coroutineContext[Job]!!.invokeOnCompletion { ended.onComplete() }
  }

  // Suspends in stateIn until inputs emits its first value, and until then renderingsAndSnapshots
  // subscribers wait in await.
  private val session = scope.async {
    // A null output makes checkNotNull throw IllegalStateException, because a relay cannot accept
    // null.
    renderWorkflowIn(workflow, scope, inputs.stateIn(scope), snapshot, interceptors) { output ->
      outputRelay.accept(checkNotNull(output) { "An Rx stream cannot carry the null output of $workflow" })
    }
  }

  override val outputs: Flowable<out OutputT> =
    outputRelay.toFlowable(BackpressureStrategy.BUFFER)
      .takeUntil(ended.toFlowable<Nothing>())

  // Each subscriber collects the session's StateFlow, so it gets the latest rendering and snapshot
  // first.
  override val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<RenderingT>> =
    flow { session.await().collect { emit(it) } }
      .asObservable()
      .takeUntil(ended.toObservable<Nothing>())

  override fun cancel() {
    // Cancels the session and, once the scope's children finish, completes ended.
    scope.cancel("RxWorkflow1Host was cancelled")
  }
}
