/*
 * Reports that checkout stopped without completing. The action logs the container key it was given
 * and emits CheckoutEndedUnexpectedly as the workflow output, without changing the state.
 */
package com.squareup.checkoutflow

import com.squareup.container.ContainerTreeKey
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

import shadow.timber.log.Timber

internal class CheckoutEndedUnexpectedlyAction(
  val name: String,
  val key: ContainerTreeKey
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    Timber.tag("BillsCheckoutWorkflow").d("CheckoutEndedUnexpectedly: $key")
    setOutput(CheckoutResult.CheckoutEndedUnexpectedly)
  }
}
