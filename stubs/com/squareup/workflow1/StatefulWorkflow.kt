// Stand-in for the workflow library (core): StatefulWorkflow, its RenderContext and the stateful builder.
package com.squareup.workflow1

/**
 * A workflow that keeps a [StateT] between render passes: [initialState] makes it (from a
 * [Snapshot] when restoring), [onPropsChanged] updates it when a parent passes new props, actions
 * replace it, and [snapshotState] saves it.
 */
abstract class StatefulWorkflow<PropsT, StateT, OutputT, RenderingT> :
  Workflow<PropsT, OutputT, RenderingT> {

  /** The [BaseRenderContext] handed to [render], typed for this workflow. */
  inner class RenderContext internal constructor(
    internal val baseContext: BaseRenderContext<PropsT, StateT, OutputT>
  ) : BaseRenderContext<PropsT, StateT, OutputT> by baseContext

  abstract fun initialState(props: PropsT, snapshot: Snapshot?): StateT

  open fun onPropsChanged(old: PropsT, new: PropsT, state: StateT): StateT = state

  abstract fun render(renderProps: PropsT, renderState: StateT, context: RenderContext): RenderingT

  abstract fun snapshotState(state: StateT): Snapshot?

  /** An action of this workflow; [name] shows in its [toString]. */
  fun action(
    name: String = "",
    update: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
  ): WorkflowAction<PropsT, StateT, OutputT> = action({ name }, update)

  final override fun asStatefulWorkflow(): StatefulWorkflow<PropsT, StateT, OutputT, RenderingT> = this
}

/** Wraps [baseContext] as the [StatefulWorkflow.RenderContext] of [workflow]. */
@Suppress("FunctionName")
fun <PropsT, StateT, OutputT, RenderingT> RenderContext(
  baseContext: BaseRenderContext<PropsT, StateT, OutputT>,
  workflow: StatefulWorkflow<PropsT, StateT, OutputT, RenderingT>
): StatefulWorkflow<PropsT, StateT, OutputT, RenderingT>.RenderContext = workflow.RenderContext(baseContext)

/** Builds a [StatefulWorkflow] from its functions. */
inline fun <PropsT, StateT, OutputT, RenderingT> Workflow.Companion.stateful(
  crossinline initialState: (PropsT, Snapshot?) -> StateT,
  crossinline render: BaseRenderContext<PropsT, StateT, OutputT>.(props: PropsT, state: StateT) -> RenderingT,
  crossinline snapshot: (StateT) -> Snapshot?,
  crossinline onPropsChanged: (old: PropsT, new: PropsT, state: StateT) -> StateT = { _, _, state -> state }
): StatefulWorkflow<PropsT, StateT, OutputT, RenderingT> =
  object : StatefulWorkflow<PropsT, StateT, OutputT, RenderingT>() {
    override fun initialState(props: PropsT, snapshot: Snapshot?): StateT = initialState(props, snapshot)

    override fun onPropsChanged(old: PropsT, new: PropsT, state: StateT): StateT =
      onPropsChanged(old, new, state)

    override fun render(renderProps: PropsT, renderState: StateT, context: RenderContext): RenderingT =
      render(context, renderProps, renderState)

    override fun snapshotState(state: StateT): Snapshot? = snapshot(state)
  }
