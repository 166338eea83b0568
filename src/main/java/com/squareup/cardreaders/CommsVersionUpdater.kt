/*
 * Replaces whatever the current state is with WaitingForReaderReady holding the comms-version
 * message; the cast throws unless the message is OnCommsVersionAcquired.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.workflow1.WorkflowAction

internal class CommsVersionUpdater(
  private val lcrMessage: ReaderMessage.ReaderOutput
) : WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>() {
  override fun Updater.apply() {
    state = LcrInitState.WaitingForReaderReady(lcrMessage as ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired)
  }
}
