/*
 * Keeps an edit counter and an identity token for one editable text field, and renders them
 * together with the text from props. Each change sent through the rendering's callback raises the
 * counter and emits the typed string as output. State is never snapshotted, so a restored workflow
 * starts over with a new token at zero.
 */
package com.squareup.workflow.pos.text

import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal object TextWorkflow : StatefulWorkflow<
    String?, TextWorkflow.State, String,
    WorkflowEditableText>() {

  internal class WorkflowToken

  class State private constructor(
    val sequenceNum: Int,
    val workflowToken: WorkflowToken
  ) {
    constructor(sequenceNum: Int = 0) : this(sequenceNum, WorkflowToken())

    /**
     * The token is kept, so the view sees the raised number as coming from the same state.
     */
    fun incrementSequenceNum(): State = State(sequenceNum + 1, workflowToken)

    override fun toString(): String = "TextWorkflowState(sequenceNum=$sequenceNum)"
  }

  override fun initialState(
    props: String?,
    snapshot: Snapshot?
  ): State = State()

  override fun render(
    props: String?,
    state: State,
    context: RenderContext
  ): WorkflowEditableText =
    WorkflowEditableText(
        text = props,
        onTextChanged = { text: String -> context.actionSink.send(textChangedAction(text)) },
        sequenceNum = state.sequenceNum,
        workflowToken = state.workflowToken
    )

  override fun snapshotState(state: State): Snapshot? = null

  private fun textChangedAction(text: String): WorkflowAction<String?, State, String> = action {
    nextState = nextState.incrementSequenceNum()
    setOutput(text)
  }
}
