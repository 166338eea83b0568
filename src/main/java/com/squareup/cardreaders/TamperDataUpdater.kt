/*
 * Moves WaitingForTamperData to WaitingForTamperServer, copying the gathered reader details and
 * adding a worker from workflow.serverWorker built from the reader type and the tamper data bytes.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.workflow1.WorkflowAction

/** Moves on to waiting for the server's answer to the reported tamper data. */
internal class TamperDataUpdater(
  private val workflow: LcrInitializationWorkflow,
  private val tamperData: ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperData
) : WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>() {

  override fun Updater.apply() {
    val state = state as LcrInitState.WaitingForTamperData
    this.state = LcrInitState.WaitingForTamperServer(
        state.commsVersion,
        state.readerType,
        workflow.serverWorker(state.readerType, tamperData.tamperData.toByteArray()),
        state.tamperStatus,
        state.serialNumber,
        state.firmwareVersion
    )
  }
}
