/*
 * Picks the action for a tamper status report: NORMAL goes straight to the injected ready action,
 * while every other status moves to waiting for tamper data through TamperStatusUpdater, which
 * keeps the status for the later server report.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class TamperStatusMapper(
  private val readyAction: WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>,
  private val workflow: LcrInitializationWorkflow
) : (ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperStatus) -> WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> {

  override fun invoke(lcrMessage: ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperStatus): WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> {
    // Used as an expression with no else branch, this when must stay exhaustive over
    // CrTamperStatus.
    return when (lcrMessage.tamperStatus) {
      CrTamperStatus.CR_TAMPER_STATUS_NORMAL -> readyAction
      CrTamperStatus.CR_TAMPER_STATUS_FLAGGED, CrTamperStatus.CR_TAMPER_STATUS_UNKNOWN, CrTamperStatus.CR_TAMPER_STATUS_TAMPERED -> {
        workflow.action {
          TamperStatusUpdater(lcrMessage).run { apply() }
        }
      }
    }
  }
}
