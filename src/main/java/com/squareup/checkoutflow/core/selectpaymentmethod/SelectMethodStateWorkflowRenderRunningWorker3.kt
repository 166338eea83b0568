package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow1.WorkflowAction

/**
 * Its parameter has type Nothing, which has no values, so invoke cannot be called and the
 * AssertionError cannot fire.
 */
object SelectMethodStateWorkflowRenderRunningWorker3 :
  (Nothing) -> WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput> {
  override fun invoke(it: Nothing) = throw AssertionError("Worker<Nothing> emitted $it")
}
