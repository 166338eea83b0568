/*
 * Runs a legacy-API stateful workflow, adapted with asWorkflow1, in the workflow1 runtime to check
 * that a worker it requests on every render pass is started only once. Adder's render asks for a
 * worker over the shared ticks flow and adds each tick to its state, which is also its rendering.
 * The onStart hook counts how many times the flow is collected.
 */
package com.squareup.workflow.pos

import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.asWorker
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class Worker0ManagerWorkflowTest {
  private val ticks = MutableSharedFlow<Int>()
  /**
   * Raised by the worker flow's onStart each time the flow is collected; one collection means the
   * worker was never restarted.
   */
  private var starts = 0

  /** A legacy workflow that adds up the ticks its worker reads; it renders the sum. */
  private inner class Adder : StatefulWorkflow<Unit, Int, Nothing, Int>() {
    override fun initialState(props: Unit, snapshot: Snapshot?) = 0

    override fun render(props: Unit, state: Int, context: RenderContext<Int, Nothing>): Int {
      context.runningWorker(ticks.onStart { starts++ }.asWorker(), "ticks") { tick ->
        action { nextState += tick }
      }
      return state
    }

    override fun snapshotState(state: Int) = Snapshot.EMPTY
  }

  @Test fun aLegacyWorkerKeepsRunningAcrossRenderPasses() = runBlocking {
    val job = Job()
    val renderings = renderWorkflowIn(
      Adder().asWorkflow1(), CoroutineScope(coroutineContext + job), MutableStateFlow(Unit)
    ) {}

    // Wait for the worker to subscribe first: with no subscriber, MutableSharedFlow's emit drops
    // the value instead of waiting.
    withTimeout(5_000) { while (ticks.subscriptionCount.value == 0) yield() }
    ticks.emit(2)
    // Sum 0 + 2 = 2; waiting for it also ensures the render pass after the first tick has run
    // before the next emit.
    withTimeout(5_000) { renderings.first { it.rendering == 2 } }
    ticks.emit(3)
    // 2 + 3 = 5, reached only if the same worker, with the same subscription, took the second
    // tick.
    withTimeout(5_000) { renderings.first { it.rendering == 5 } }

    // The render pass after each tick asks for the worker again; it must not be restarted.
    assertEquals(1, starts)
    // The runtime's coroutines are children of job, so runBlocking can return only after this
    // cancel.
    job.cancel()
  }
}
