/*
 * Sets EmoneyAbort as the output and leaves the state unchanged; being a function of an Updater,
 * it can serve as a WorkflowAction body.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingResult.EmoneyAbort
import com.squareup.workflow.WorkflowAction.Updater

private object SetOutputAbortUpdater :
    (Updater<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>) -> Unit {
  override fun invoke(
    updater: Updater<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>
  ) {
    return updater.setOutput(EmoneyAbort)
  }
}
