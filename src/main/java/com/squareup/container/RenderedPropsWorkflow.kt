/*
 * Wraps a workflow so each rendering comes paired with the props it was rendered from. The wrapped
 * workflow is kept as state, but render passes the constructor field to renderChild. Nothing is
 * persisted in snapshots.
 */
package com.squareup.container

import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action

class RenderedPropsWorkflow<PropsT, OutputT : Any, RenderingT>(
  private val wrapped: Workflow<PropsT, OutputT, RenderingT>
) : StatefulWorkflow<PropsT, Workflow<PropsT, OutputT, RenderingT>, OutputT,
    RenderedPropsWorkflow.PropsAndRendering<PropsT, RenderingT>>() {

  data class PropsAndRendering<PropsT, RenderingT>(
    val props: PropsT,
    val wrappedRendering: RenderingT
  )

  override fun initialState(
    props: PropsT,
    snapshot: Snapshot?
  ): Workflow<PropsT, OutputT, RenderingT> = wrapped

  override fun render(
    renderProps: PropsT,
    renderState: Workflow<PropsT, OutputT, RenderingT>,
    context: RenderContext
  ): PropsAndRendering<PropsT, RenderingT> {
    // Each child output is emitted unchanged as this workflow's own output.
    val renderedChild = context.renderChild(wrapped, renderProps) { output ->
      action { setOutput(output) }
    }

    return PropsAndRendering(renderProps, renderedChild)
  }

  /**
   * initialState ignores the snapshot and rebuilds state from the constructor, so an empty
   * snapshot is enough.
   */
  override fun snapshotState(state: Workflow<PropsT, OutputT, RenderingT>): Snapshot =
    Snapshot.EMPTY
}
