/*
 * Advances WaitingForFirmwareVersion to WaitingForFeatureFlags, carrying over comms version,
 * reader type and serial number and adding the received firmware version.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.workflow1.WorkflowAction

internal class FirmwareVersionUpdater(
  private val lcrMessage: ReaderMessage.ReaderOutput
) : WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>() {
  override fun Updater.apply() {
    // Both casts throw ClassCastException if applied in another state or with another message.
    val state = state as LcrInitState.WaitingForFirmwareVersion
    this.state = LcrInitState.WaitingForFeatureFlags(
        state.commsVersion,
        state.readerType,
        state.serialNumber,
        (lcrMessage as ReaderMessage.ReaderOutput.SystemFeatureOutput.FirmwareVersionReceived).fwVersion
    )
  }
}
