/*
 * Tests for the editable-text workflows. TextWorkflow is run at the root with its props as the
 * starting text. TwoFields is a form that renders two keyed editable-text children through
 * renderEditText1. The tests check that an edit made through a rendering's onTextChanged yields a
 * rendering whose sequenceNum is one higher, with the same workflowToken, and emits the text as
 * output. They also check that a child left out of a render pass and then rendered again starts
 * over with a new token and a count of 0.
 */
package com.squareup.workflow.pos.text

import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class TextWorkflowTest {
  @Test fun typingInTheRenderingRendersTheNextEditAndEmitsTheText() = runBlocking {
    val outputs = mutableListOf<String>()
    val job = Job()
    val renderings = renderWorkflowIn(
      TextWorkflow, CoroutineScope(coroutineContext + job), MutableStateFlow<String?>("4.00")
    ) { outputs += it }

    // renderings is a StateFlow, so its value already holds the first rendering when
    // renderWorkflowIn returns.
    val first = renderings.value.rendering
    assertEquals("4.00", first.text)
    assertEquals(0, first.sequenceNum)

    first.onTextChanged("4.50")
    // One edit moves sequenceNum from 0 to 1, so waiting on the number rather than the text picks
    // the rendering made after this edit.
    val second = withTimeout(5_000) { renderings.first { it.rendering.sequenceNum == 1 } }.rendering

    // Same workflow state lineage, so the view keeps counting its own edits.
    assertSame(first.workflowToken, second.workflowToken)
    // Filled by the output handler passed to renderWorkflowIn, once per emitted output.
    assertEquals(listOf("4.50"), outputs)
    job.cancel()
  }

  /** A form with two fields: the rendered texts are its state, each field's edits update its own. */
  private object TwoFields : StatefulWorkflow<Boolean, Pair<String, String>, Nothing, List<WorkflowEditableText>>() {
    override fun initialState(props: Boolean, snapshot: Snapshot?) = Pair("", "")

    override fun render(
      renderProps: Boolean,
      renderState: Pair<String, String>,
      context: RenderContext
    ): List<WorkflowEditableText> {
      // Each callback gets the new text as it and writes it into its own half of the pair.
      val first = context.renderEditText1(renderState.first, key = "first") {
        action { state = state.copy(first = it) }
      }
      // With props false the second field is left out, so its child ends.
      if (!renderProps) return listOf(first)
      return listOf(first, context.renderEditText1(renderState.second, key = "second") {
        action { state = state.copy(second = it) }
      })
    }

    override fun snapshotState(state: Pair<String, String>): Snapshot? = null
  }

  @Test fun eachKeyedFieldKeepsItsOwnCountAndADroppedFieldStartsOver() = runBlocking {
    val job = Job()
    val props = MutableStateFlow(true)
    val renderings = renderWorkflowIn(TwoFields, CoroutineScope(coroutineContext + job), props) {}

    // Index 1 is the second field, so only its child is edited.
    renderings.value.rendering[1].onTextChanged("b")
    val afterSecond = withTimeout(5_000) { renderings.first { it.rendering[1].text == "b" } }.rendering
    // The first field was not edited and stays at 0, while the second counts its single edit.
    assertEquals(0, afterSecond[0].sequenceNum)
    assertEquals(1, afterSecond[1].sequenceNum)

    props.value = false
    // Waiting for the one-field rendering ensures the pass that drops the second child ran before
    // props turn back.
    withTimeout(5_000) { renderings.first { it.rendering.size == 1 } }
    props.value = true
    val back = withTimeout(5_000) { renderings.first { it.rendering.size == 2 } }.rendering
    // The parent's state still holds "b" for this field, but the restarted child counts from 0
    // again.
    assertEquals(0, back[1].sequenceNum)
    assertNotSame(afterSecond[1].workflowToken, back[1].workflowToken)
    job.cancel()
  }
}
