package com.squareup.workflow

/** A workflow of the earlier API with no state of its own; it runs as a [StatefulWorkflow] of [Unit]. */
abstract class StatelessWorkflow<in PropsT, out OutputT, out RenderingT> :
  Workflow<PropsT, OutputT, RenderingT> {

  abstract fun render(props: PropsT, context: RenderContext<Nothing, OutputT>): RenderingT

  private val statefulWorkflow = object : StatefulWorkflow<PropsT, Unit, OutputT, RenderingT>() {
    override fun initialState(props: PropsT, snapshot: Snapshot?) = Unit

    override fun render(props: PropsT, state: Unit, context: RenderContext<Unit, OutputT>): RenderingT {
      // Actions of a stateless workflow never read their state, so the Unit state passes for Nothing.
      @Suppress("UNCHECKED_CAST")
      return this@StatelessWorkflow.render(props, context as RenderContext<Nothing, OutputT>)
    }

    override fun snapshotState(state: Unit): Snapshot = Snapshot.EMPTY

    override fun toString(): String = "${this@StatelessWorkflow}.asStatefulWorkflow()"
  }

  final override fun asStatefulWorkflow(): StatefulWorkflow<PropsT, *, OutputT, RenderingT> = statefulWorkflow
}
