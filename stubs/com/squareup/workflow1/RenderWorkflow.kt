// Stand-in for the workflow library (core): renderWorkflowIn and the runtime that renders a workflow tree.
package com.squareup.workflow1

import com.squareup.workflow1.WorkflowInterceptor.RenderContextInterceptor
import com.squareup.workflow1.WorkflowInterceptor.WorkflowSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Runs [workflow] in [scope] until the scope ends: renders the tree once before returning, then
 * applies each action sent (or each new [props] value), renders again and publishes the new
 * rendering and snapshot. Outputs of the root go to [onOutput] after the render pass that follows
 * them. [initialSnapshot] restores the tree; [interceptors] see each render pass, the first one
 * outermost.
 */
fun <PropsT, OutputT, RenderingT> renderWorkflowIn(
  workflow: Workflow<PropsT, OutputT, RenderingT>,
  scope: CoroutineScope,
  props: StateFlow<PropsT>,
  initialSnapshot: TreeSnapshot? = null,
  interceptors: List<WorkflowInterceptor> = emptyList(),
  onOutput: suspend (OutputT) -> Unit
): StateFlow<RenderingAndSnapshot<RenderingT>> {
  val runtime = WorkflowRuntime(interceptors)
  val root = WorkflowNode<PropsT, Any?, OutputT, RenderingT>(runtime, workflow, "", null, props.value, initialSnapshot, scope) {
    WorkflowOutput(it)
  }
  var currentProps = props.value
  val renderings = MutableStateFlow(
    RenderingAndSnapshot(root.render(workflow, currentProps), root.snapshot())
  )

  scope.launch(start = CoroutineStart.UNDISPATCHED) {
    props.collect { runtime.events.trySend(RuntimeEvent.NewProps(it)) }
  }
  scope.launch {
    try {
      for (event in runtime.events) {
        var output: WorkflowOutput<Any?>? = null
        when (event) {
          is RuntimeEvent.NewProps<*> -> {
            @Suppress("UNCHECKED_CAST")
            val newProps = event.props as PropsT
            if (newProps == currentProps) continue
            currentProps = newProps
          }
          is RuntimeEvent.Action -> {
            if (!event.node.alive) {
              event.applied?.complete(Unit)
              continue
            }
            output = event.node.applyUntyped(event.action)
          }
        }
        renderings.value = RenderingAndSnapshot(root.render(workflow, currentProps), root.snapshot())
        (event as? RuntimeEvent.Action)?.applied?.complete(Unit)
        @Suppress("UNCHECKED_CAST")
        if (output != null) onOutput(output.value as OutputT)
      }
    } finally {
      root.tearDown()
    }
  }
  return renderings
}

internal sealed class RuntimeEvent {
  class NewProps<P>(val props: P) : RuntimeEvent()

  class Action(
    val node: WorkflowNode<*, *, *, *>,
    val action: WorkflowAction<*, *, *>,
    val applied: CompletableDeferred<Unit>?
  ) : RuntimeEvent()
}

internal class WorkflowRuntime(val interceptors: List<WorkflowInterceptor>) {
  val events = Channel<RuntimeEvent>(Channel.UNLIMITED)
  private var lastSessionId = 0L

  fun nextSessionId(): Long = synchronized(this) { ++lastSessionId }
}

/** The key of a child among its parent's children. */
internal data class ChildKey(val identifier: WorkflowIdentifier, val key: String) {
  override fun toString(): String = "$identifier/$key"
}

/**
 * One workflow running in the tree: its props and state, its children by key and its side
 * effects by key, all ended with [tearDown] when its parent stops rendering it.
 */
internal class WorkflowNode<P, S, O, R>(
  private val runtime: WorkflowRuntime,
  workflow: Workflow<P, O, R>,
  override val renderKey: String,
  override val parent: WorkflowNode<*, *, *, *>?,
  initialProps: P,
  snapshot: TreeSnapshot?,
  parentScope: CoroutineScope,
  /** Hands an output to the parent; gives back what reaches the root, if anything. */
  var emitOutput: (O) -> WorkflowOutput<Any?>?
) : WorkflowSession {

  override val identifier: WorkflowIdentifier = workflow.identifier
  override val sessionId: Long = runtime.nextSessionId()

  private val scope = CoroutineScope(parentScope.coroutineContext + Job(parentScope.coroutineContext[Job]))

  @Suppress("UNCHECKED_CAST")
  private var workflow = workflow.asStatefulWorkflow() as StatefulWorkflow<P, S, O, R>
  private var props: P = initialProps
  private var state: S = this.workflow.initialState(initialProps, snapshot?.workflowSnapshot)

  /** Snapshots of children to restore, used by the first render pass only. */
  private var restoredChildren: Map<String, TreeSnapshot> = snapshot?.childTreeSnapshots ?: emptyMap()

  private val children = LinkedHashMap<ChildKey, WorkflowNode<*, *, *, *>>()
  private val sideEffects = LinkedHashMap<String, Job>()

  var alive = true
    private set

  fun render(workflow: Workflow<P, O, R>, newProps: P): R {
    @Suppress("UNCHECKED_CAST")
    this.workflow = workflow.asStatefulWorkflow() as StatefulWorkflow<P, S, O, R>
    if (newProps != props) {
      state = this.workflow.onPropsChanged(props, newProps, state)
      props = newProps
    }

    val context = RealRenderContext(this)
    val rendering = renderThroughInterceptors(0, props, state, context, emptyList())
    context.frozen = true

    val dropped = children.filterKeys { it !in context.renderedChildren }
    dropped.forEach { (key, child) ->
      children.remove(key)
      child.tearDown()
    }
    val staleEffects = sideEffects.filterKeys { it !in context.requestedSideEffects }
    staleEffects.forEach { (key, job) ->
      sideEffects.remove(key)
      job.cancel()
    }
    context.newSideEffects.forEach { (key, effect) ->
      sideEffects[key] = scope.launch(block = effect)
    }
    restoredChildren = emptyMap()
    return rendering
  }

  private fun renderThroughInterceptors(
    index: Int,
    renderProps: P,
    renderState: S,
    context: RealRenderContext<P, S, O>,
    contextInterceptors: List<RenderContextInterceptor<P, S, O>>
  ): R {
    // Interceptors are asked only for onRender here, plus the render-context hooks they hand back;
    // initial state, props changes and snapshots go straight to the workflow, whereas the workflow
    // library's runtime routes each of those through the interceptors too.
    val interceptors = runtime.interceptors
    if (index == interceptors.size) {
      context.contextInterceptors = contextInterceptors
      return workflow.render(renderProps, renderState, RenderContext(context, workflow))
    }
    return interceptors[index].onRender(renderProps, renderState, context, { p, s, interceptor ->
      renderThroughInterceptors(index + 1, p, s, context, contextInterceptors + interceptor)
    }, this)
  }

  fun <CP, CO, CR> renderChild(
    child: Workflow<CP, CO, CR>,
    childProps: CP,
    key: String,
    handler: (CO) -> WorkflowAction<P, S, O>,
    rendered: MutableSet<ChildKey>
  ): CR {
    val childKey = ChildKey(child.identifier, key)
    require(rendered.add(childKey)) { "Expected keys to be unique for $child: key=\"$key\"" }

    @Suppress("UNCHECKED_CAST")
    val node = children[childKey] as WorkflowNode<CP, *, CO, CR>?
      ?: WorkflowNode<CP, Any?, CO, CR>(
        runtime, child, key, this, childProps, restoredChildren[childKey.toString()], scope
      ) { null }.also { children[childKey] = it }
    node.emitOutput = { output -> apply(handler(output)) }
    return node.render(child, childProps)
  }

  /** Applies [action] to this workflow's state; gives back what its output makes reach the root. */
  fun apply(action: WorkflowAction<P, S, O>): WorkflowOutput<Any?>? {
    val (newState, output) = action.applyTo(props, state)
    state = newState
    return output?.let { emitOutput(it.value) }
  }

  @Suppress("UNCHECKED_CAST")
  fun applyUntyped(action: WorkflowAction<*, *, *>): WorkflowOutput<Any?>? =
    apply(action as WorkflowAction<P, S, O>)

  fun enqueue(action: WorkflowAction<P, S, O>, applied: CompletableDeferred<Unit>?) {
    runtime.events.trySend(RuntimeEvent.Action(this, action, applied))
  }

  fun hasSideEffect(key: String): Boolean = key in sideEffects

  fun snapshot(): TreeSnapshot = TreeSnapshot(
    workflow.snapshotState(state),
    children.entries.associate { (key, child) -> key.toString() to child.snapshot() }
  )

  fun tearDown() {
    alive = false
    children.values.forEach { it.tearDown() }
    children.clear()
    sideEffects.clear()
    scope.cancel()
  }

  override fun toString(): String = "WorkflowNode($identifier, key=\"$renderKey\")"
}

/** The context of one render pass of [node]. */
internal class RealRenderContext<P, S, O>(
  private val node: WorkflowNode<P, S, O, *>
) : BaseRenderContext<P, S, O> {

  internal var contextInterceptors: List<RenderContextInterceptor<P, S, O>> = emptyList()
  internal var frozen = false
  internal val renderedChildren = mutableSetOf<ChildKey>()
  internal val requestedSideEffects = mutableSetOf<String>()
  internal val newSideEffects = LinkedHashMap<String, suspend CoroutineScope.() -> Unit>()

  /**
   * Actions go to the queue at any time, even while render is still running; the workflow
   * library's render context instead throws if its action sink is used before the render pass has
   * returned.
   */
  override val actionSink: Sink<WorkflowAction<P, S, O>> = Sink { send(0, it, null) }

  private fun send(index: Int, action: WorkflowAction<P, S, O>, applied: CompletableDeferred<Unit>?) {
    if (index == contextInterceptors.size) {
      node.enqueue(action, applied)
    } else {
      contextInterceptors[index].onActionSent(action) { send(index + 1, it, applied) }
    }
  }

  /** Sends [action] and returns once the runtime has applied it and rendered. */
  suspend fun sendAndAwaitApplication(action: WorkflowAction<P, S, O>) {
    val applied = CompletableDeferred<Unit>()
    send(0, object : WorkflowAction<P, S, O>() {
      override fun Updater.apply() {
        val (newState, output) = action.applyTo(props, state)
        state = newState
        output?.let { setOutput(it.value) }
      }

      override fun toString(): String = "sendAndAwaitApplication($action)"
    }, applied)
    applied.await()
  }

  override fun <ChildPropsT, ChildOutputT, ChildRenderingT> renderChild(
    child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
    props: ChildPropsT,
    key: String,
    handler: (ChildOutputT) -> WorkflowAction<P, S, O>
  ): ChildRenderingT {
    check(!frozen) { "renderChild called after render returned" }
    return renderChildThroughInterceptors(0, child, props, key, handler)
  }

  private fun <CP, CO, CR> renderChildThroughInterceptors(
    index: Int,
    child: Workflow<CP, CO, CR>,
    props: CP,
    key: String,
    handler: (CO) -> WorkflowAction<P, S, O>
  ): CR {
    if (index == contextInterceptors.size) {
      return node.renderChild(child, props, key, handler, renderedChildren)
    }
    return contextInterceptors[index].onRenderChild(child, props, key, handler) { c, p, k, h ->
      renderChildThroughInterceptors(index + 1, c, p, k, h)
    }
  }

  override fun runningSideEffect(key: String, sideEffect: suspend CoroutineScope.() -> Unit) {
    check(!frozen) { "runningSideEffect called after render returned" }
    require(requestedSideEffects.add(key)) { "Expected side effect keys to be unique: \"$key\"" }
    if (!node.hasSideEffect(key)) newSideEffects[key] = sideEffect
  }
}
