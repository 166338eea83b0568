// Stand-in for the workflow library (core): BaseRenderContext with renderChild, runningWorker, runningSideEffect and event handlers.
package com.squareup.workflow1

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

/**
 * What a workflow's render function works with: the sink for its actions, its children, and the
 * side effects that run while render passes keep asking for them.
 */
interface BaseRenderContext<PropsT, StateT, OutputT> {
  /** Actions sent here are applied by the runtime one at a time, each followed by a render pass. */
  val actionSink: Sink<WorkflowAction<PropsT, StateT, OutputT>>

  /**
   * Renders [child] with [props] and returns its rendering. A child rendered under the same
   * [key] in consecutive passes keeps its state; each output it emits goes through [handler].
   */
  fun <ChildPropsT, ChildOutputT, ChildRenderingT> renderChild(
    child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
    props: ChildPropsT,
    key: String = "",
    handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
  ): ChildRenderingT

  /**
   * Starts [sideEffect] the first time a render pass asks for [key], and cancels it after the
   * first render pass that doesn't.
   */
  fun runningSideEffect(key: String, sideEffect: suspend CoroutineScope.() -> Unit)

  /** An event handler that sends an action running [update]. */
  fun eventHandler(
    name: () -> String = { "eventHandler" },
    update: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
  ): () -> Unit = {
    actionSink.send(action(name, update))
  }

  fun <EventT> eventHandler(
    name: () -> String = { "eventHandler" },
    update: WorkflowAction<PropsT, StateT, OutputT>.Updater.(EventT) -> Unit
  ): (EventT) -> Unit = { event ->
    actionSink.send(action(name) { update(event) })
  }

  fun <E1, E2> eventHandler(
    name: () -> String = { "eventHandler" },
    update: WorkflowAction<PropsT, StateT, OutputT>.Updater.(E1, E2) -> Unit
  ): (E1, E2) -> Unit = { e1, e2 ->
    actionSink.send(action(name) { update(e1, e2) })
  }
}

/** Renders a child that takes no props. */
fun <PropsT, StateT, OutputT, ChildOutputT, ChildRenderingT> BaseRenderContext<PropsT, StateT, OutputT>.renderChild(
  child: Workflow<Unit, ChildOutputT, ChildRenderingT>,
  key: String = "",
  handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
): ChildRenderingT = renderChild(child, Unit, key, handler)

/** Renders a child that emits no output. */
fun <PropsT, StateT, OutputT, ChildPropsT, ChildRenderingT> BaseRenderContext<PropsT, StateT, OutputT>.renderChild(
  child: Workflow<ChildPropsT, Nothing, ChildRenderingT>,
  props: ChildPropsT,
  key: String = ""
): ChildRenderingT = renderChild(child, props, key) { WorkflowAction.noAction() }

/** Renders a child that takes no props and emits no output. */
fun <PropsT, StateT, OutputT, ChildRenderingT> BaseRenderContext<PropsT, StateT, OutputT>.renderChild(
  child: Workflow<Unit, Nothing, ChildRenderingT>,
  key: String = ""
): ChildRenderingT = renderChild(child, Unit, key) { WorkflowAction.noAction() }

/**
 * Runs [worker] while render passes keep asking for it under [key]; each of its outputs goes
 * through [handler]. A worker of another type, or one that doesn't do the same work
 * ([Worker.doesSameWorkAs]), replaces the running one.
 */
inline fun <reified W : Worker<OutputT>, OutputT, PropsT, StateT, RenderOutputT> BaseRenderContext<PropsT, StateT, RenderOutputT>.runningWorker(
  worker: W,
  key: String = "",
  noinline handler: (OutputT) -> WorkflowAction<PropsT, StateT, RenderOutputT>
) {
  runningWorkerOfType(worker, typeOf<W>(), key, handler)
}

/** Runs a worker that emits nothing, such as a [LifecycleWorker]. */
inline fun <reified W : Worker<Nothing>, PropsT, StateT, OutputT> BaseRenderContext<PropsT, StateT, OutputT>.runningWorker(
  worker: W,
  key: String = ""
) {
  runningWorkerOfType(worker, typeOf<W>(), key) { WorkflowAction.noAction() }
}

@PublishedApi
internal fun <OutputT, PropsT, StateT, RenderOutputT> BaseRenderContext<PropsT, StateT, RenderOutputT>.runningWorkerOfType(
  worker: Worker<OutputT>,
  workerType: kotlin.reflect.KType,
  key: String,
  handler: (OutputT) -> WorkflowAction<PropsT, StateT, RenderOutputT>
) {
  renderChild(WorkerWorkflow<OutputT>(workerType, key), worker, key, handler)
}
