/*
 * Callback that, on each invocation, sends the workflow's showContactBookAction through the render
 * context's action sink so the workflow applies it.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class SendShowContactBook(
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEditCustomerWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.showContactBookAction)
  }
}
