/*
 * Builds a StatefulWorkflow whose three abstract functions forward to the lambdas given;
 * onPropsChanged keeps its default, so new props leave the state unchanged.
 */
package com.squareup.workflow

/** Builds a [StatefulWorkflow] from its functions. */
inline fun <PropsT, StateT, OutputT, RenderingT> Workflow.Companion.stateful(
  crossinline initialState: (PropsT, Snapshot?) -> StateT,
  crossinline render: RenderContext<StateT, OutputT>.(props: PropsT, state: StateT) -> RenderingT,
  crossinline snapshot: (StateT) -> Snapshot
): StatefulWorkflow<PropsT, StateT, OutputT, RenderingT> =
  object : StatefulWorkflow<PropsT, StateT, OutputT, RenderingT>() {
    override fun initialState(props: PropsT, snapshot: Snapshot?): StateT = initialState(props, snapshot)

    // The context is passed first, becoming the render lambda's receiver.
    override fun render(props: PropsT, state: StateT, context: RenderContext<StateT, OutputT>): RenderingT =
      render(context, props, state)

    override fun snapshotState(state: StateT): Snapshot = snapshot(state)
  }
