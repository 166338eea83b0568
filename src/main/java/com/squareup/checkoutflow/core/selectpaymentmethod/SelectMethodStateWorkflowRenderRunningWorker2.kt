/*
 * Maps a Nothing-typed value to an action. No value of type Nothing can exist, so this throwing
 * body is never reached.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow1.WorkflowAction

object SelectMethodStateWorkflowRenderRunningWorker2 :
  (Nothing) -> WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput> {
  override fun invoke(it: Nothing) = throw AssertionError("Worker<Nothing> emitted $it")
}
