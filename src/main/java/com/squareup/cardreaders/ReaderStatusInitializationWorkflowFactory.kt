/*
 * Builds initialization workflows for one reader at a time, giving each one a logger tagged with
 * the workflow name, the reader's identifier and its connection id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import javax.inject.Inject

class ReaderStatusInitializationWorkflowFactory @Inject constructor(
  private val loggerFactory: StateLoggerFactory,
  private val statusWorkflowFactory: ReaderStatusWorkflowFactory
) {
  fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier
  ): ReaderStatusInitializationWorkflow {
    // Each call creates its own logger, so workflows for different readers never share one.
    val logger = loggerFactory.create(
      "ReaderStatusInitializationWorkflow",
      cardreaderIdentifier,
      cardreaderId.id
    )
    return ReaderStatusInitializationWorkflow(
      readerMessenger,
      statusWorkflowFactory,
      logger,
      cardreaderId,
      cardreaderIdentifier,
    )
  }
}
