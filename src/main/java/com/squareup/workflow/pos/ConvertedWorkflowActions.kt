package com.squareup.workflow.pos

import com.squareup.workflow.WorkflowAction.Updater
import com.squareup.workflow1.applyTo

/** A v1 action running as a v0 one, against the [props] of the render pass that made it. */
internal class ConvertedWorkflowAction0<StateT, OutputT>(
  val upstream: com.squareup.workflow1.WorkflowAction<*, StateT, OutputT>,
  private val props: Any?
) : com.squareup.workflow.WorkflowAction<StateT, OutputT> {
  override fun Updater<StateT, OutputT>.apply() {
    @Suppress("UNCHECKED_CAST")
    val action = upstream as com.squareup.workflow1.WorkflowAction<Any?, StateT, OutputT>
    val (newState, output) = action.applyTo(props, nextState)
    nextState = newState
    if (output != null) setOutput(output.value)
  }

  override fun toString(): String = upstream.toString()
}

/** A v0 action running as a v1 one, whose state is the v0 workflow's state. */
internal class ConvertedWorkflowAction1<PropsT, OutputT>(
  val action0: com.squareup.workflow.WorkflowAction<Any?, OutputT>
) : com.squareup.workflow1.WorkflowAction<PropsT, Any?, OutputT>() {
  override fun Updater.apply() {
    val updater0 = com.squareup.workflow.WorkflowAction.Updater<Any?, OutputT>(state)
    with(action0) { updater0.apply() }
    state = updater0.nextState
    updater0.maybeOutput?.let { setOutput(it.value) }
  }

  override fun toString(): String = action0.toString()
}
