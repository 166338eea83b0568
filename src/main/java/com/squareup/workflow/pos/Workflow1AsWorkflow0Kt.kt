@file:JvmName("Workflow1AsWorkflow0Kt")

package com.squareup.workflow.pos

import com.squareup.workflow1.Workflow

/**
 * Adapts this v1 [Workflow] to the old v0 [com.squareup.workflow.Workflow] interface; a workflow
 * that is itself an adapted v0 workflow is handed back unwrapped.
 */
@Suppress("UNCHECKED_CAST")
fun <PropsT, OutputT, RenderingT> Workflow<PropsT, OutputT, RenderingT>.asWorkflow0():
  com.squareup.workflow.Workflow<PropsT, OutputT, RenderingT> {
  if (this is ConvertedWorkflow1<*, *, *>) {
    return workflow0 as com.squareup.workflow.Workflow<PropsT, OutputT, RenderingT>
  }
  return ConvertedWorkflow0(this as Workflow<Any, Any, Any>) as com.squareup.workflow.Workflow<PropsT, OutputT, RenderingT>
}

/** Adapts this v1 worker to the v0 interface, unwrapping an adapted v0 worker. */
fun <T> com.squareup.workflow1.Worker<out T>.asWorker0(): com.squareup.workflow.Worker<T> {
  @Suppress("UNCHECKED_CAST")
  if (this is ConvertedWorker1<*>) return worker0 as com.squareup.workflow.Worker<T>
  return ConvertedWorker0(this)
}

/** Adapts this v1 action, applied with [props], to the v0 interface, unwrapping an adapted v0 action. */
@Suppress("UNCHECKED_CAST")
internal fun <PropsT, StateT, OutputT> com.squareup.workflow1.WorkflowAction<PropsT, StateT, OutputT>.asWorkflowAction0(
  props: PropsT
): com.squareup.workflow.WorkflowAction<StateT, OutputT> {
  if (this is ConvertedWorkflowAction1<*, *>) return action0 as com.squareup.workflow.WorkflowAction<StateT, OutputT>
  return ConvertedWorkflowAction0(this, props)
}
