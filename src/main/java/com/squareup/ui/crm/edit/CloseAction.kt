/*
 * Closes the edit flow: optionally logs a "Close" contact event, steps the customer flow back
 * through x2Runner, then emits EditCustomerCanceled carrying the props' type and result key; state
 * is left unchanged.
 */
package com.squareup.ui.crm.edit

import com.squareup.ui.crm.edit.EditCustomerOutput.EditCustomerCanceled
import com.squareup.workflow1.WorkflowAction

internal class CloseAction(
  private val logCloseEvent: Boolean,
  private val workflow: RealEditCustomerWorkflow,
  private val props: EditCustomerProps
) : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    if (logCloseEvent) workflow.logContactEvent(workflow.analytics, props, "Close")
    workflow.x2Runner.goBackInCustomerFlow()
    updater.setOutput(EditCustomerCanceled(props.type, props.updateCustomerResultKey))
  }
}
