/*
 * Runs a workflow inside its own coroutine scope and exposes its outputs and renderings as Rx
 * streams. The session is built asynchronously in that scope, and both stream getters derive from
 * it. Both streams end when the scope's job finishes, which cancel() brings about.
 */
package com.squareup.workflow.pos.rx2

import com.squareup.workflow.RenderingAndSnapshot
import com.squareup.workflow.Snapshot
import com.squareup.workflow.Workflow
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.asObservable

internal class RxWorkflowHostImpl<InputT, OutputT : Any, RenderingT>(
  context: CoroutineContext,
  inputs: Flow<InputT>,
  workflow: Workflow<InputT, OutputT, RenderingT>,
  snapshot: Snapshot?
) : RxWorkflowHost<OutputT, RenderingT> {

  /**
   * Terminal signal of the scope; takeUntil uses it to end both streams.
   */
  val scopeResult = CompletableSubject.create()
  val exceptionHandler =
    CoroutineExceptionHandler { _, throwable -> scopeResult.onError(throwable) }
  /**
   * The SupervisorJob's parent is the caller's Job, so cancelling that parent also cancels this
   * scope.
   */
  val scope =
    CoroutineScope(
        exceptionHandler + context + SupervisorJob(context[Job])
    ).apply {
      // The !! cannot fail, because the SupervisorJob added above is always present in this
      // context.
      coroutineContext[Job]!!.invokeOnCompletion { scopeResult.onComplete() }
    }

  val deferredSession = scope
      .async { DeferredSession(scope, inputs, workflow, snapshot) }

  /**
   * Each read builds a new shared Flowable, so subscribers share one upstream only when they use
   * the same returned instance.
   */
  override val outputs: Flowable<OutputT>
    get() =
      deferredSession.flatMap { it.outputs }
          .asFlowable()
          .takeUntil(scopeResult.toFlowable<Nothing>())
          .share()

  override val renderingsAndSnapshots: Observable<RenderingAndSnapshot<RenderingT>>
    get() =
      deferredSession.flatMap { it.renderingsAndSnapshots }
          .asObservable()
          .takeUntil(scopeResult.toObservable<Nothing>())

  override fun cancel() {
    scope.cancel("RxWorkflowHost was cancelled")
  }
}
