/*
 * Builds a ReaderStatusWorkflow for one reader and gives it a state logger named after the
 * workflow and tagged with the reader's identifier and connection id; the status and messenger
 * pass straight through.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import javax.inject.Inject

class ReaderStatusWorkflowFactory @Inject constructor(private val loggerFactory: StateLoggerFactory) {
  fun create(
    initialStatus: ReaderStatus,
    readerMessenger: SingleCardreaderMessenger,
    cardreaderId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier
  ) = ReaderStatusWorkflow(
      initialStatus = initialStatus,
      readerMessenger = readerMessenger,
      logger = loggerFactory.create(
          "ReaderStatusWorkflow",
          cardreaderIdentifier,
          cardreaderId.id,
          false
      )
  )
}
