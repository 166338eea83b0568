package com.squareup.workflow.pos

import com.squareup.workflow.RenderContext
import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Sink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The v0 context handed to a v0 workflow that runs inside the v1 runtime: children and actions
 * go to the v1 [context]; workers are only collected, and [freezeAndGetWorkers] hands them to a
 * [Worker0ManagerWorkflow] child once the v0 render returns.
 */
internal class BaseRenderContextToRenderContext<PropsT, OutputT>(
  private val context: BaseRenderContext<PropsT, Any?, OutputT>
) : RenderContext<Any?, OutputT> {

  private val workers = mutableListOf<Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, OutputT>>>()
  private var frozen = false

  override val actionSink: com.squareup.workflow.Sink<WorkflowAction<Any?, OutputT>> =
    com.squareup.workflow.Sink { action -> context.actionSink.send(action.asWorkflowAction1()) }

  override fun <ChildPropsT, ChildOutputT, ChildRenderingT> renderChild(
    child: com.squareup.workflow.Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
    props: ChildPropsT,
    key: String,
    handler: (ChildOutputT) -> WorkflowAction<Any?, OutputT>
  ): ChildRenderingT {
    check(!frozen) { "renderChild called after render returned" }
    return context.renderChild(child.asWorkflow1(), props, key) { output ->
      handler(output).asWorkflowAction1()
    }
  }

  override fun <T> runningWorker(
    worker: Worker<T>,
    key: String,
    handler: (T) -> WorkflowAction<Any?, OutputT>
  ) {
    check(!frozen) { "runningWorker called after render returned" }
    @Suppress("UNCHECKED_CAST")
    workers += Triple(worker, key, handler as (Any?) -> WorkflowAction<Any?, OutputT>)
  }

  /** The workers asked for in this render pass; the context takes no more after this. */
  fun freezeAndGetWorkers(): List<Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, OutputT>>> {
    frozen = true
    return workers.toList()
  }
}

/**
 * The v1 context handed to a v1 workflow that runs as a v0 one: children, actions and side
 * effects go to the v0 [context]; v1 actions are applied with the [props] of this render pass.
 */
internal class ConvertedRenderContext<PropsT, StateT, OutputT>(
  private val props: PropsT,
  private val context: RenderContext<StateT, OutputT>
) : BaseRenderContext<PropsT, StateT, OutputT> {

  override val actionSink: Sink<com.squareup.workflow1.WorkflowAction<PropsT, StateT, OutputT>> =
    Sink { action -> context.actionSink.send(action.asWorkflowAction0(props)) }

  override fun <ChildPropsT, ChildOutputT, ChildRenderingT> renderChild(
    child: com.squareup.workflow1.Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
    props: ChildPropsT,
    key: String,
    handler: (ChildOutputT) -> com.squareup.workflow1.WorkflowAction<PropsT, StateT, OutputT>
  ): ChildRenderingT = context.renderChild(child.asWorkflow0(), props, key) { output ->
    handler(output).asWorkflowAction0(this.props)
  }

  override fun runningSideEffect(key: String, sideEffect: suspend CoroutineScope.() -> Unit) {
    context.runningWorker(SideEffectWorker0(sideEffect), key) { WorkflowAction.noAction() }
  }

  /** A side effect run as a v0 worker; side effects differ only by their keys. */
  private class SideEffectWorker0(private val sideEffect: suspend CoroutineScope.() -> Unit) : Worker<Nothing> {
    override fun run(): Flow<Nothing> = flow { coroutineScope { sideEffect() } }
  }
}
