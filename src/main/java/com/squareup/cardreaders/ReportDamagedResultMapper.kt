/*
 * Turns the server's reply to a damaged-reader report into a final tamper state and completes
 * initialization through SmartReadyUpdater. Whether the reader counts as tampered comes from the
 * status stored in WaitingForTamperServer. A successful reply supplies server text for a tampered
 * reader, while a failure falls back to default strings.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.protos.client.tarkin.ReportDamagedReaderResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import shadow.timber.log.Timber

internal class ReportDamagedResultMapper(
  private val renderState: LcrInitState,
  private val workflow: LcrInitializationWorkflow
) : (SuccessOrFailure<ReportDamagedReaderResponse>) -> WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> {
  override fun invoke(successOrFailure: SuccessOrFailure<ReportDamagedReaderResponse>): WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> {
    // NORMAL and FLAGGED count as not tampered, and UNKNOWN and TAMPERED count as tampered; for
    // example, FLAGGED with a successful reply gives NotTampered and sends ClearFlaggedStatus to
    // the reader.
    val tampered = when ((renderState as LcrInitState.WaitingForTamperServer).tamperStatus) {
      CrTamperStatus.CR_TAMPER_STATUS_NORMAL, CrTamperStatus.CR_TAMPER_STATUS_FLAGGED -> false
      CrTamperStatus.CR_TAMPER_STATUS_UNKNOWN, CrTamperStatus.CR_TAMPER_STATUS_TAMPERED -> true
    }

    val state = when (successOrFailure) {
      is SuccessOrFailure.HandleSuccess -> if (tampered) {
        TamperState.Tampered.TamperedWithServerStrings(
            successOrFailure.response.status.localized_title,
            successOrFailure.response.status.localized_description,
            successOrFailure.response.warranty_url
        )
      } else {
        // Not tampered: clear the reader's flagged status.
        workflow.readerMessenger.send(ReaderMessage.ReaderInput.TamperFeatureMessage.ClearFlaggedStatus)
        TamperState.NotTampered
      }
      is SuccessOrFailure.ShowFailure -> {
        Timber.tag("LcrInitializationWorkflow").w("Tamper data failed to send")
        // After a failed report, tampering is still decided from the local status alone, so both
        // branches still return a completing action.
        if (tampered) {
          TamperState.Tampered.TamperedUseDefaultStrings
        } else {
          TamperState.NotTampered
        }
      }
    }

    return workflow.action { SmartReadyUpdater(state).run { apply() } }
  }
}
