/*
 * Builds one BleBackendWorkflow per reader connection. All of them share the factory's single
 * state machine and commsVersion, and each gets a logger tagged with that reader's identifier and
 * connection id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.wavpool.swipe.ReaderTypeProvider

class BleBackendWorkflowFactory(
  private val stateMachine: StateMachineV2,
  private val commsVersion: List<Byte>,
  private val loggerFactory: StateLoggerFactory,
) : BackendFactory {
  override fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters,
  ): BleBackendWorkflow {
    // readerTypeProvider and initParameters are accepted to match BackendFactory but are not
    // passed on.
    return BleBackendWorkflow(
      readerMessenger,
      stateMachine,
      commsVersion,
      logger = loggerFactory.create(
        "BleBackendWorkflow", cardreaderIdentifier, cardreaderConnectionId.id
      )
    )
  }
}
