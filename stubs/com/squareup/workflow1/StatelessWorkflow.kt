// Stand-in for the workflow library (core): StatelessWorkflow and the stateless builder.
package com.squareup.workflow1

/**
 * A workflow with no state of its own: each render pass depends on its props and its children.
 * It runs as a [StatefulWorkflow] whose state is [Unit].
 */
abstract class StatelessWorkflow<PropsT, OutputT, RenderingT> :
  Workflow<PropsT, OutputT, RenderingT> {

  inner class RenderContext internal constructor(
    baseContext: BaseRenderContext<PropsT, Nothing, OutputT>
  ) : BaseRenderContext<PropsT, Nothing, OutputT> by baseContext

  abstract fun render(renderProps: PropsT, context: RenderContext): RenderingT

  /** An action of this workflow, which can only emit output. */
  fun action(
    name: String = "",
    update: WorkflowAction<PropsT, Nothing, OutputT>.Updater.() -> Unit
  ): WorkflowAction<PropsT, Nothing, OutputT> = action({ name }, update)

  private val statefulWorkflow = object : StatefulWorkflow<PropsT, Unit, OutputT, RenderingT>() {
    override fun initialState(props: PropsT, snapshot: Snapshot?) = Unit

    override fun render(renderProps: PropsT, renderState: Unit, context: RenderContext): RenderingT {
      // Actions of a stateless workflow never read their state, so the Unit state passes for Nothing.
      @Suppress("UNCHECKED_CAST")
      val base = context as BaseRenderContext<PropsT, Nothing, OutputT>
      return this@StatelessWorkflow.render(renderProps, this@StatelessWorkflow.RenderContext(base))
    }

    override fun snapshotState(state: Unit): Snapshot? = null

    override fun toString(): String = "${this@StatelessWorkflow}.asStatefulWorkflow()"
  }

  final override fun asStatefulWorkflow(): StatefulWorkflow<PropsT, *, OutputT, RenderingT> = statefulWorkflow
}

/** An action of this workflow, which can only emit output. */
fun <PropsT, OutputT, RenderingT> StatelessWorkflow<PropsT, OutputT, RenderingT>.action(
  name: String = "",
  update: WorkflowAction<PropsT, Nothing, OutputT>.Updater.() -> Unit
): WorkflowAction<PropsT, Nothing, OutputT> = action({ name }, update)

/** Builds a [StatelessWorkflow] from its render function. */
inline fun <PropsT, OutputT, RenderingT> Workflow.Companion.stateless(
  crossinline render: BaseRenderContext<PropsT, Nothing, OutputT>.(props: PropsT) -> RenderingT
): Workflow<PropsT, OutputT, RenderingT> =
  object : StatelessWorkflow<PropsT, OutputT, RenderingT>() {
    override fun render(renderProps: PropsT, context: RenderContext): RenderingT =
      render(context, renderProps)
  }
