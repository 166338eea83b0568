/*
 * Models the states of a card reader connection. Bluetooth is checked first, and then a reader
 * state machine is held, with a worker for its connection states, either while waiting for a
 * connection or once connected.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionState
import com.squareup.cardreader.ble.R12State
import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.workflow1.Worker
import java.util.UUID

internal sealed class State {
  data class CheckingBluetoothState(
    val firstTime: Boolean,
    val workerKey: String = UUID.randomUUID().toString()
  ) : State()

  sealed class HasConnection : State() {
    abstract val stateWorker: Worker<ConnectionState>
    abstract val stateMachine: StateMachineV2
    abstract val bluetoothWasDisabled: Boolean

    /**
     * Both cases return a copy with only the flag set, keeping the same state machine and workers.
     */
    abstract fun withBluetoothDisabled(): HasConnection

    data class WaitingForConnection(
      override val stateMachine: StateMachineV2,
      override val stateWorker: Worker<ConnectionState>,
      val loggingStateWorker: Worker<R12State>,
      override val bluetoothWasDisabled: Boolean = false
    ) : HasConnection() {
      override fun withBluetoothDisabled() = copy(bluetoothWasDisabled = true)
    }

    data class Connected(
      override val stateMachine: StateMachineV2,
      override val stateWorker: Worker<ConnectionState>,
      override val bluetoothWasDisabled: Boolean = false
    ) : HasConnection() {
      override fun withBluetoothDisabled() = copy(bluetoothWasDisabled = true)
    }
  }
}
