/*
 * Builds a CardreaderWorkflow for one reader. It creates that reader's connection from the
 * identifier and init parameters and a logger tagged "CardreaderWorkflow" for the identifier, then
 * passes both into the workflow along with the injected factories and messenger. Each create call
 * makes a new connection and a new logger.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardreaderMessenger
import javax.inject.Inject

class CardreaderWorkflowFactory @Inject constructor(
  private val readerMessenger: CardreaderMessenger,
  private val cardreaderConnectionFactory: CardreaderConnectionFactory,
  private val loggerFactory: StateLoggerFactory,
  private val lcrFactory: LcrFactory,
  private val readinessWorkflowFactory: ReaderReadinessFactory,
  private val eventWorkflowFactory: ReaderEventWorkflowFactory,
  private val coreDumpWorkflowFactory: CoreDumpWorkflowFactory
) {
  fun create(
      identifier: CardreaderIdentifier,
      cardreaderInitParameters: CardreaderInitParameters
  ): CardreaderWorkflow {
    // The same init parameters go both to the connection and to the workflow.
    val cardreaderConnection = cardreaderConnectionFactory.create(identifier,
      cardreaderInitParameters)

    val logger = loggerFactory.create("CardreaderWorkflow", identifier)
    return CardreaderWorkflow(cardreaderConnection, lcrFactory, cardreaderInitParameters,
        readinessWorkflowFactory, logger, identifier, readerMessenger, eventWorkflowFactory,
        coreDumpWorkflowFactory)
  }
}
