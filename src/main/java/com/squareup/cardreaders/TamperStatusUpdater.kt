package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.workflow1.WorkflowAction

/** Moves on to waiting for tamper data, keeping the reported tamper status. */
internal class TamperStatusUpdater(
  private val lcrMessage: ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperStatus
) : WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>() {
  override fun Updater.apply() {
    // The cast throws unless the current state is WaitingForTamperStatus. Its fields carry over,
    // and the reported status is added.
    val state = state as LcrInitState.WaitingForTamperStatus
    this.state =
      LcrInitState.WaitingForTamperData(state.commsVersion, state.readerType, lcrMessage.tamperStatus, state.serialNumber, state.firmwareVersion)
  }
}
