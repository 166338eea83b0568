/*
 * Ends the step: applying this action changes no state and emits SellerCashReceivedDone as the
 * workflow's output.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Mutator

object ContinueAction : WorkflowAction<Nothing, SellerCashReceivedDone> {
  override fun Mutator<Nothing>.apply(): SellerCashReceivedDone = SellerCashReceivedDone
}
