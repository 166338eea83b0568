package com.squareup.workflow

/** Receives values, such as the actions sent to a workflow. */
fun interface Sink<in T> {
  fun send(value: T)
}

/**
 * What a render function of the earlier API works with: the sink for its actions, its children
 * and the workers it runs while render passes keep asking for them.
 */
interface RenderContext<StateT, in OutputT> {
  val actionSink: Sink<WorkflowAction<StateT, OutputT>>

  /** A sink for one kind of this workflow's actions. */
  fun <A : WorkflowAction<StateT, @UnsafeVariance OutputT>> makeActionSink(): Sink<A> = Sink { actionSink.send(it) }

  /** An event handler that sends the action [handler] makes of each event. */
  fun <EventT> onEvent(handler: (EventT) -> WorkflowAction<StateT, OutputT>): (EventT) -> Unit =
    { event -> actionSink.send(handler(event)) }

  /**
   * Renders [child] with [props]; a child rendered under the same [key] in consecutive passes
   * keeps its state, and each output it emits goes through [handler].
   */
  fun <ChildPropsT, ChildOutputT, ChildRenderingT> renderChild(
    child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
    props: ChildPropsT,
    key: String = "",
    handler: (ChildOutputT) -> WorkflowAction<StateT, OutputT>
  ): ChildRenderingT

  /**
   * Runs [worker] while render passes keep asking for it under [key]; each of its outputs goes
   * through [handler].
   */
  fun <T> runningWorker(
    worker: Worker<T>,
    key: String = "",
    handler: (T) -> WorkflowAction<StateT, OutputT>
  )

  /** Runs a worker that emits nothing, such as a [LifecycleWorker]. */
  fun runningWorker(worker: Worker<Nothing>, key: String = "") {
    runningWorker(worker, key) { WorkflowAction.noAction() }
  }
}

/** Renders a child that takes no props. */
fun <StateT, OutputT, ChildOutputT, ChildRenderingT> RenderContext<StateT, OutputT>.renderChild(
  child: Workflow<Unit, ChildOutputT, ChildRenderingT>,
  key: String = "",
  handler: (ChildOutputT) -> WorkflowAction<StateT, OutputT>
): ChildRenderingT = renderChild(child, Unit, key, handler)

/** Renders a child that takes no props and emits no output. */
fun <StateT, OutputT, ChildRenderingT> RenderContext<StateT, OutputT>.renderChild(
  child: Workflow<Unit, Nothing, ChildRenderingT>,
  key: String = ""
): ChildRenderingT = renderChild(child, Unit, key)

/** Renders a child that emits no output. */
fun <StateT, OutputT, ChildPropsT, ChildRenderingT> RenderContext<StateT, OutputT>.renderChild(
  child: Workflow<ChildPropsT, Nothing, ChildRenderingT>,
  props: ChildPropsT,
  key: String = ""
): ChildRenderingT = renderChild(child, props, key) { WorkflowAction.noAction() }

/** Runs a worker that emits nothing, such as a [LifecycleWorker]. */
fun <StateT, OutputT> RenderContext<StateT, OutputT>.runningWorker(
  worker: Worker<Nothing>,
  key: String = ""
) {
  runningWorker(worker, key) { WorkflowAction.noAction() }
}
