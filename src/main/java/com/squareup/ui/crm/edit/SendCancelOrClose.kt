package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

/** Returns to the cancel state after a network error, or closes the screen if there is none. */
internal class SendCancelOrClose(
  private val state: EditCustomerState,
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEditCustomerWorkflow,
  private val props: EditCustomerProps
) : () -> Unit {
  /**
   * The cast throws unless the phase is ShowingNetworkError. send returns Unit, which is non-null,
   * so close is sent only when cancelState is null.
   */
  override fun invoke() {
    (state.phase as EditCustomerState.Phase.ShowingNetworkError).cancelState?.let {
      context.actionSink.send(workflow.setStateAction(it))
    } ?: context.actionSink.send(workflow.closeAction(props))
  }
}
