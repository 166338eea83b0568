/*
 * Advances WaitingForFeatureFlags to WaitingForTamperStatus, copying comms version, reader type,
 * serial number and firmware version; the cast limits it to that state.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.WorkflowAction

internal val waitingForTamperStatusAction: WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>.Updater.() -> Unit = {
  val featureFlags = state as LcrInitState.WaitingForFeatureFlags

  state = LcrInitState.WaitingForTamperStatus(
    featureFlags.commsVersion, featureFlags.readerType, featureFlags.serialNumber, featureFlags.firmwareVersion
  )
}
