package com.squareup.workflow

/**
 * A workflow of the earlier API that keeps a [StateT]: [initialState] makes it (from a
 * [Snapshot] when restoring), [onPropsChanged] updates it for new props, actions replace it and
 * [snapshotState] saves it.
 */
abstract class StatefulWorkflow<in PropsT, StateT, out OutputT, out RenderingT> :
  Workflow<PropsT, OutputT, RenderingT> {

  abstract fun initialState(props: PropsT, snapshot: Snapshot?): StateT

  open fun onPropsChanged(old: PropsT, new: PropsT, state: StateT): StateT = state

  abstract fun render(props: PropsT, state: StateT, context: RenderContext<StateT, OutputT>): RenderingT

  abstract fun snapshotState(state: StateT): Snapshot

  /** An action of this workflow; [name] shows in its [toString]. */
  fun action(
    name: String = "",
    update: WorkflowAction.Updater<StateT, @UnsafeVariance OutputT>.() -> Unit
  ): WorkflowAction<StateT, @UnsafeVariance OutputT> = com.squareup.workflow.action(name, update)

  final override fun asStatefulWorkflow(): StatefulWorkflow<PropsT, StateT, OutputT, RenderingT> = this
}
