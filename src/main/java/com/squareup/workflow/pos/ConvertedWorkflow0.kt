/*
 * Wraps a workflow1 Workflow as an older StatefulWorkflow, with state typed as Any. Each lifecycle
 * call is delegated to workflow1's stateful form, and snapshots are converted in each direction.
 * render gives workflow1 a RenderContext built on a ConvertedRenderContext around the older
 * context.
 */
package com.squareup.workflow.pos

import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.RenderContext as RenderContext1

class ConvertedWorkflow0<PropsT : Any, OutputT : Any, RenderingT : Any>(
  workflow1: Workflow<PropsT, OutputT, RenderingT>
) : com.squareup.workflow.StatefulWorkflow<PropsT, Any, OutputT, RenderingT>() {

  internal val workflow1: Workflow<PropsT, OutputT, RenderingT> = workflow1
  /**
   * The concrete state type is unknown here, so it is widened to Any through an unchecked cast.
   */
  @Suppress("UNCHECKED_CAST")
  private val statefulWorkflow1: com.squareup.workflow1.StatefulWorkflow<PropsT, Any, OutputT, RenderingT> =
    workflow1.asStatefulWorkflow() as com.squareup.workflow1.StatefulWorkflow<PropsT, Any, OutputT, RenderingT>

  override fun initialState(
    props: PropsT,
    snapshot: Snapshot?
  ): Any {
    // A missing snapshot stays null for workflow1.
    return statefulWorkflow1.initialState(props, snapshot?.asSnapshot1())
  }

  override fun onPropsChanged(
    oldProps: PropsT,
    newProps: PropsT,
    state: Any
  ): Any {
    return statefulWorkflow1.onPropsChanged(oldProps, newProps, state)
  }

  @Suppress("UNCHECKED_CAST")
  override fun render(
    props: PropsT,
    state: Any,
    context: RenderContext<Any, @UnsafeVariance OutputT>
  ): RenderingT {
    val convertedRenderContext = ConvertedRenderContext(props, context)
    return statefulWorkflow1.render(
        props, state,
        RenderContext1(convertedRenderContext as BaseRenderContext<PropsT, Any, OutputT>, statefulWorkflow1)
    )
  }

  override fun snapshotState(state: Any): Snapshot {
    // A null workflow1 snapshot becomes Snapshot.EMPTY, because this override must return a
    // non-null Snapshot.
    return statefulWorkflow1.snapshotState(state)
        ?.asSnapshot0()
        ?: Snapshot.EMPTY
  }
}
