/*
 * Builds a ReaderEventWorkflow for one reader messenger, giving it a state logger tagged with the
 * workflow name, the reader identifier and the messenger's connection id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import javax.inject.Inject

class ReaderEventWorkflowFactory @Inject constructor(
  private val loggerFactory: StateLoggerFactory,
) {
  fun create(
    messenger: SingleCardreaderMessenger,
    identifier: CardreaderIdentifier
  ) = ReaderEventWorkflow(
      messenger,
      loggerFactory.create(
          "ReaderEventWorkflow", readerInfo = identifier,
          readerId = messenger.connectionId().id
      )
  )
}
