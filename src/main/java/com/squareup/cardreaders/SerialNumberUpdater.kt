/*
 * Advances WaitingForSerialNumber to WaitingForFirmwareVersion, keeping comms version and reader
 * type and adding the hardware serial number from the received output.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.workflow1.WorkflowAction

internal class SerialNumberUpdater(
  private val lcrMessage: ReaderMessage.ReaderOutput
) : WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>() {
  override fun Updater.apply() {
    // These casts throw if applied in any other state or with another message.
    val state = state as LcrInitState.WaitingForSerialNumber
    this.state = LcrInitState.WaitingForFirmwareVersion(
        state.commsVersion,
        state.readerType,
        (lcrMessage as ReaderMessage.ReaderOutput.SystemFeatureOutput.HardwareSerialNumberReceived).hardwareSerialNumber
    )
  }
}
