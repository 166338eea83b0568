/*
 * Final step of smart-reader initialization: takes the details gathered in WaitingForTamperServer,
 * sets the state to Ready and emits those details together with the given tamper state.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.WorkflowAction

/** Finishes initialization and emits the smart reader's properties. */
internal class SmartReadyUpdater(
  private val tamperState: TamperState
) : WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>() {

  override fun Updater.apply() {
    val state = state as LcrInitState.WaitingForTamperServer
    // The old state was captured in a local before this assignment, so its fields stay readable
    // afterwards.
    this.state = LcrInitState.Ready
    val readerType = state.readerType
    val commsVersion = state.commsVersion
    val serialNumber = state.serialNumber
    val firmwareVersion = state.firmwareVersion
    val properties = ReaderProperties(tamperState, firmwareVersion, serialNumber)
    setOutput(LcrInitOutput.SmartReady(readerType, commsVersion, properties))
  }
}
