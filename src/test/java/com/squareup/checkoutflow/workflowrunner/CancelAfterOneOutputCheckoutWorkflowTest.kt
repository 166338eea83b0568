/*
 * Checks that the wrapper passes on only the first output of the checkout it wraps. After that
 * output it renders as not cancelable, with an empty layering. A stub child emits "canceled"
 * whenever its rendering's cancel callback fires. The test fires that callback, waits for a
 * not-cancelable rendering, fires the same callback again, and expects a single result.
 */
package com.squareup.checkoutflow.workflowrunner

import com.squareup.checkoutflow.CheckoutWorkflowRendering
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus.CheckoutCancelable
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus.CheckoutNotCancelable
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CancelAfterOneOutputCheckoutWorkflowTest {

  /** A checkout that reports "canceled" each time its cancel is called. */
  private object EndingCheckout : StatelessWorkflow<Unit, String, CheckoutWorkflowRendering>() {
    /**
     * Holds no state: every render builds a fresh cancelable rendering whose callback sends an
     * action that sets the output.
     */
    override fun render(
      props: Unit,
      context: RenderContext<Nothing, String>
    ) = CheckoutWorkflowRendering(
        emptyMap(),
        CheckoutCancelable {
          context.actionSink.send(action { setOutput("canceled") })
        }
    )
  }

  @Test fun onlyTheFirstResultReachesTheRunnerAndTheCheckoutIsThenOver() = runBlocking {
    val job = Job()
    val results = mutableListOf<String>()
    val renderings = renderWorkflowIn(
        CancelAfterOneOutputCheckoutWorkflow(EndingCheckout).asWorkflow1(),
        CoroutineScope(coroutineContext + job),
        MutableStateFlow(Unit)
    ) { results += it }

    // This rendering is kept so the same cancel callback can be fired again after the checkout is
    // over.
    val running = renderings.value.rendering.checkoutCancelableStatus as CheckoutCancelable
    running.cancelCheckout()
    // Reads the stream of renderings until one reports CheckoutNotCancelable, and fails after
    // 5,000 ms if none does.
    val over = withTimeout(5_000) {
      renderings.first { it.rendering.checkoutCancelableStatus == CheckoutNotCancelable }
    }
    // A second cancel through the rendering taken while running finds no child to send it.
    running.cancelCheckout()

    // Two cancels were fired, but only one result arrived.
    assertEquals(listOf("canceled"), results)
    // Once over, the wrapper renders no screens.
    assertTrue(over.rendering.posLayering.isEmpty())
    job.cancel()
  }
}
