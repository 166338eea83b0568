/*
 * Renders a stateless workflow with renderWorkflowIn. A keyed side-effect worker runs once across
 * re-renders, and the result of a Worker.from worker comes out as the workflow's output.
 */
package com.squareup.workflow

import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkerTest {
  @Test fun sideEffectRunsOnceAndFromEmitsItsResult() = runBlocking {
    var sideEffects = 0
    val workflow = object : StatelessWorkflow<Int, Int, Int>() {
      override fun render(props: Int, context: RenderContext<Nothing, Int>): Int {
        // Keyed "log"; every render asks for it again, and the count below shows that it is not
        // restarted.
        context.runningWorker(Worker.createSideEffect { sideEffects++ }, "log")
        // The worker's result, props × 2, is set as the output, so 21 gives 42.
        context.runningWorker(Worker.from { props * 2 }) { action { setOutput(it) } }
        return props
      }
    }
    val job = Job()
    val output = CompletableDeferred<Int>()
    val props = MutableStateFlow(21)
    // The scope is tied to job, so cancelling it at the end stops the runtime; the first output
    // completes the deferred, and later completions have no effect.
    val renderings = renderWorkflowIn(workflow.asWorkflow1(), CoroutineScope(coroutineContext + job), props) {
      output.complete(it)
    }

    // The timeout turns a missing output into a failure instead of a hang.
    assertEquals(42, withTimeout(5_000) { output.await() })
    // A new render keeps the running side effect under its key rather than starting it again.
    props.value = 22
    withTimeout(5_000) { renderings.first { it.rendering == 22 } }
    // Lets any side effect started by the new render run before the count is checked.
    yield()
    assertEquals(1, sideEffects)
    job.cancel()
  }
}
