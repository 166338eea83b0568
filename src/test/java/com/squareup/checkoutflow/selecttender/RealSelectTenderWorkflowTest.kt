/*
 * Runs the select-tender workflow with a fixed amount due and split tender enabled, and checks
 * that the screen data carries both. It then presses split tender and back and expects exactly
 * those two results, in press order. Each press is followed by yielding until its result lands,
 * and the workflow's own Job is cancelled at the end.
 */
package com.squareup.checkoutflow.selecttender

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class RealSelectTenderWorkflowTest {
  @Test fun theScreenShowsTheAmountDueAndReportsTheSellersChoice() = runBlocking {
    val job = Job()
    val results = mutableListOf<SelectTenderResult>()
    val due = Money(1_250L, CurrencyCode.USD)
    val renderings = renderWorkflowIn(
        RealSelectTenderWorkflow().asWorkflow1(),
        CoroutineScope(coroutineContext + job),
        MutableStateFlow(SelectTenderInput(due, splitTenderEnabled = true))
    ) { results += it }

    val screen = renderings.value.rendering
    // The rendering is keyed by the screen data's KEY, and its data must be cast to
    // SelectTenderScreenData before its fields can be read.
    assertEquals(SelectTenderScreenData.KEY, screen.key)
    val data = screen.data as SelectTenderScreenData
    assertEquals(due, data.amountDue)
    assertEquals(true, data.splitTenderEnabled)

    // The screen's event handlers take Unit as their event.
    data.onSplitTenderPressed(Unit)
    withTimeout(5_000) { while (results.isEmpty()) yield() }
    data.onBackPressed(Unit)
    // Waits for the second result before asserting, because outputs are delivered on the shared
    // event loop.
    withTimeout(5_000) { while (results.size < 2) yield() }

    assertEquals(
        listOf(SelectTenderResult.SplitTenderSelected, SelectTenderResult.BackSelected), results
    )
    job.cancel()
  }
}
