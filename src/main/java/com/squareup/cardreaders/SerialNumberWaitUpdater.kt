/*
 * Moves from WaitingForReaderReady to WaitingForSerialNumber, keeping the comms version and
 * recording the reader type given at construction.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.WorkflowAction

internal class SerialNumberWaitUpdater(
  private val readerType: CardreaderType
) : WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>() {
  override fun Updater.apply() {
    state = LcrInitState.WaitingForSerialNumber((state as LcrInitState.WaitingForReaderReady).commsVersion, readerType)
  }
}
