package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

/** Goes back to the state to retry from after a network error, if there is one. */
internal class SendRetryState(
  private val state: EditCustomerState,
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEditCustomerWorkflow
) : () -> Unit {
  /**
   * The cast throws unless the phase is ShowingNetworkError. With no retryState, nothing is sent
   * and the error phase stays.
   */
  override fun invoke() {
    (state.phase as EditCustomerState.Phase.ShowingNetworkError).retryState?.let {
      context.actionSink.send(workflow.setStateAction(it))
    }
  }
}
