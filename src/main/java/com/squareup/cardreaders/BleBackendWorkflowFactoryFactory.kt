package com.squareup.cardreaders

import com.squareup.cardreader.ble.StateMachineV2

/**
 * Makes the backend factory of a Bluetooth reader once its connection is up, bound to that
 * connection's state machine and the comms versions the reader supports.
 */
internal class BleBackendWorkflowFactoryFactory(
  private val loggerFactory: StateLoggerFactory
) {
  fun create(
    stateMachine: StateMachineV2,
    supportedSpeVersions: List<Byte>
  ): BleBackendWorkflowFactory =
    BleBackendWorkflowFactory(stateMachine, supportedSpeVersions, loggerFactory)
}
