package com.squareup.checkoutflow.workflowrunner

import com.squareup.checkoutflow.CheckoutWorkflowRendering
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus.CheckoutNotCancelable
import com.squareup.checkoutflow.workflowrunner.CancelAfterOneOutputWorkflowState.CancelledAfterOneOutput
import com.squareup.checkoutflow.workflowrunner.CancelAfterOneOutputWorkflowState.Running
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Workflow
import com.squareup.workflow.action

/**
 * Renders the child workflow until it emits its first output. That output is passed on and
 * [CancelledAfterOneOutput] is saved to state, after which an empty, not cancelable
 * [CheckoutWorkflowRendering] is returned.
 */
internal class CancelAfterOneOutputCheckoutWorkflow<InputT : Any, OutputT : Any>(
  private val childWorkflow: Workflow<InputT, OutputT, CheckoutWorkflowRendering>
) : StatefulWorkflow<InputT, CancelAfterOneOutputWorkflowState, OutputT, CheckoutWorkflowRendering>() {

  /**
   * Props and any saved snapshot are ignored, so every new or restored instance starts in Running.
   */
  override fun initialState(
    props: InputT,
    snapshot: Snapshot?
  ): CancelAfterOneOutputWorkflowState = Running

  /**
   * Nothing is persisted, so after a restore the state is Running again and the child is rendered
   * anew, even if it had already emitted.
   */
  override fun snapshotState(state: CancelAfterOneOutputWorkflowState): Snapshot = Snapshot.EMPTY

  override fun render(
    props: InputT,
    state: CancelAfterOneOutputWorkflowState,
    context: RenderContext<CancelAfterOneOutputWorkflowState, OutputT>
  ): CheckoutWorkflowRendering {
    // Using a "when" so that any new states can be handled appropriately when added.
    // When the underlying workflow emits the first output, CancelledAfterOneOutput should
    // be saved to state.
    return when (state) {
      Running -> {
        context.renderChild(
            childWorkflow,
            props,
            handler = { output ->
              action {
                // The state changes in the same action that forwards the output, so the next
                // render drops the child and no later output is forwarded.
                nextState = CancelledAfterOneOutput
                setOutput(output)
              }
            }
        )
      }
      // Only CheckoutNotCancelable should be rendered.
      CancelledAfterOneOutput -> CheckoutWorkflowRendering(
          mapOf(), CheckoutNotCancelable
      )
    }
  }
}
