/*
 * Runs a legacy workflow under the workflow1 runtime by passing initial state, props changes,
 * rendering and snapshots to its stateful form, converting snapshots both ways. The legacy render
 * sees a wrapped context. The workers it registers there are then frozen and handed as props to a
 * worker-manager child, whose outputs become workflow1 actions.
 */
package com.squareup.workflow.pos

import com.squareup.workflow.Workflow
import com.squareup.workflow1.ImpostorWorkflow
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowIdentifier

/** Runs a legacy [Workflow] as a workflow1 [StatefulWorkflow]; its workers are run by a [Worker0ManagerWorkflow] child. */
class ConvertedWorkflow1<PropsT, OutputT, RenderingT>(workflow0: Workflow<PropsT, OutputT, RenderingT>) :
    StatefulWorkflow<PropsT, Any?, OutputT, RenderingT>(), ImpostorWorkflow {
  internal val workflow0 = workflow0

  @Suppress("UNCHECKED_CAST")
  private val statefulWorkflow0 =
    workflow0.asStatefulWorkflow() as com.squareup.workflow.StatefulWorkflow<PropsT, Any?, OutputT, RenderingT>

  /**
   * The identifier comes from the legacy workflow's class, not from this adapter class.
   */
  override val realIdentifier: WorkflowIdentifier = workflow0::class.workflowIdentifier

  override fun initialState(props: PropsT, snapshot: Snapshot?): Any? {
    return statefulWorkflow0.initialState(props, snapshot?.asSnapshot0())
  }

  override fun onPropsChanged(oldProps: PropsT, newProps: PropsT, state: Any?): Any? {
    return statefulWorkflow0.onPropsChanged(oldProps, newProps, state)
  }

  override fun render(
    props: PropsT,
    state: Any?,
    context: RenderContext
  ): RenderingT {
    val newContext = BaseRenderContextToRenderContext(context)

    val rendering = statefulWorkflow0.render(props, state, newContext)
    // This runs after the legacy render so that the workers it registered are collected before
    // they are frozen.
    context.renderChild(Worker0ManagerWorkflow<OutputT>(), newContext.freezeAndGetWorkers()) {
      it.asWorkflowAction1()
    }

    return rendering
  }

  override fun snapshotState(state: Any?): Snapshot? = statefulWorkflow0.snapshotState(state).asSnapshot1()
}
