/*
 * Moves from WaitingForTamperStatus to Ready and outputs SmartReady with NotTampered, carrying the
 * reader type, comms version, serial number and firmware version over from that state.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.WorkflowAction

internal val readyAction: WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>.Updater.() -> Unit = {
  val tamperStatus = state as LcrInitState.WaitingForTamperStatus
  state = LcrInitState.Ready

  val properties = ReaderProperties(
    TamperState.NotTampered, tamperStatus.firmwareVersion, tamperStatus.serialNumber
  )
  setOutput(LcrInitOutput.SmartReady(tamperStatus.readerType, tamperStatus.commsVersion, properties))
}
