package com.squareup.workflow

/**
 * A workflow of the earlier API: takes [PropsT], emits [OutputT] and renders [RenderingT]. It
 * runs in the workflow1 runtime through [com.squareup.workflow.pos.asWorkflow1].
 */
interface Workflow<in PropsT, out OutputT, out RenderingT> {
  fun asStatefulWorkflow(): StatefulWorkflow<PropsT, *, OutputT, RenderingT>

  companion object
}

/** Builds a [StatelessWorkflow] from its render function. */
inline fun <PropsT, OutputT, RenderingT> Workflow.Companion.stateless(
  crossinline render: RenderContext<Nothing, OutputT>.(props: PropsT) -> RenderingT
): Workflow<PropsT, OutputT, RenderingT> = object : StatelessWorkflow<PropsT, OutputT, RenderingT>() {
  override fun render(props: PropsT, context: RenderContext<Nothing, OutputT>): RenderingT =
    render(context, props)
}

/** This workflow with each of its renderings passed through [transform]; outputs pass unchanged. */
fun <PropsT, OutputT, FromRenderingT, ToRenderingT> Workflow<PropsT, OutputT, FromRenderingT>.mapRendering(
  transform: (FromRenderingT) -> ToRenderingT
): Workflow<PropsT, OutputT, ToRenderingT> {
  val wrapped = this
  return object : StatelessWorkflow<PropsT, OutputT, ToRenderingT>() {
    override fun render(props: PropsT, context: RenderContext<Nothing, OutputT>): ToRenderingT =
      transform(context.renderChild(wrapped, props) { output -> WorkflowAction.emitOutput(output) })

    override fun toString(): String = "$wrapped.mapRendering()"
  }
}
