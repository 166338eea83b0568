/*
 * Manages one BLE card reader connection as a workflow. It waits until Bluetooth reports enabled,
 * then creates a state machine, calls connect and follows the machine's events from
 * WaitingForConnection to Connected, emitting CardreaderConnectionStatus outputs along the way.
 * Any Disconnected event sends it back to CheckingBluetoothState with firstTime false. While a
 * HasConnection state is rendered, workers disconnect the machine when Bluetooth turns off, when
 * disconnect() is called, or when that state stops being rendered. No snapshot is written, so
 * every start begins from the initial state.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.btscan.BluetoothStatusStream
import com.squareup.cardreader.ble.ConnectionState
import com.squareup.cardreader.ble.R12State
import com.squareup.cardreaders.CardreaderConnectionStatus.Disconnected
import com.squareup.cardreaders.State.CheckingBluetoothState
import com.squareup.cardreaders.State.HasConnection
import com.squareup.cardreaders.State.HasConnection.Connected
import com.squareup.cardreaders.State.HasConnection.WaitingForConnection
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import shadow.timber.log.Timber

internal class BleConnector(
  private val cardreaderIdentifier: CardreaderIdentifier.BleCardreaderIdentifier,
  private val stateMachineFactory: StateMachineFactory,
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val bleBackendWorkflowFactoryFactory: BleBackendWorkflowFactoryFactory,
  private val logger: StateLogger,
  private val bleStateLogger: StateLogger
) : StatefulWorkflow<CardreaderIdentifier, State, CardreaderConnectionStatus, Unit>(),
    CardreaderConnector {

  /**
   * A PublishRelay keeps no value, so a disconnect() call made while no HasConnection state is
   * subscribed reaches nobody and is lost.
   */
  private val disconnectionRequests = PublishRelay.create<Unit>()

  override fun disconnect() {
    disconnectionRequests.accept(Unit)
  }

  override fun initialState(
    props: CardreaderIdentifier,
    snapshot: Snapshot?
  ): State {
    Timber.tag("BleConnector").d("initialState")
    // With firstTime true, the first reading of disabled Bluetooth can emit Idle once.
    return State.CheckingBluetoothState(firstTime = true)
  }

  override fun render(
    renderProps: CardreaderIdentifier,
    renderState: State,
    context: RenderContext
  ) {
    logger.onRendered(renderState)
    if (renderState is HasConnection) {
      val stateMachine = renderState.stateMachine
      // onStopped runs when a render no longer asks for this worker, so leaving the connection
      // states or ending the workflow also disconnects the state machine.
      val onCancelled = object : LifecycleWorker() {
        override fun onStopped() {
          Timber.tag("BleConnector").d("onCancelled")
          stateMachine.disconnect()
        }
      }

      context.runningWorker(onCancelled)

      context.runningWorker(
        bluetoothStatusStream.isEnabled()
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) { enabled ->
        if (!enabled) {
          action {
            stateMachine.disconnect()
            // The state is kept and only flagged. The flag is read later, when a Disconnected
            // event builds its BleError.
            state = (state as HasConnection).withBluetoothDisabled()
          }
        } else {
          noAction()
        }
      }

      context.runningWorker(
        disconnectionRequests
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) {
        Timber.tag("BleConnector").d("Disconnecting from request")
        // This only disconnects the machine. The state change waits for the Disconnected event
        // that the state worker delivers.
        stateMachine.disconnect()
        noAction()
      }
    }

    if (renderState is CheckingBluetoothState) {
      context.runningWorker(
        bluetoothStatusStream.isEnabled()
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker(),
        renderState.workerKey
      ) { enabled ->
        if (enabled) {
          // allwaysReconnect is false only on the first attempt at a discovered reader. A retry
          // after any disconnect, or an undiscovered reader, gets true.
          val stateMachine = stateMachineFactory.create(
            cardreaderIdentifier = cardreaderIdentifier,
            allwaysReconnect = !renderState.firstTime || !cardreaderIdentifier.isDiscovered
          )
          // connect runs in the output handler, before the action is applied, so the machine has
          // already started when the new state takes ownership of it.
          stateMachine.connect()
          action {
            state = WaitingForConnection(
                stateMachine = stateMachine,
                stateWorker = ConnectionStateWorker(stateMachine.events),
                loggingStateWorker = LoggingStateWorker(stateMachine.events)
            )
            setOutput(Disconnected.Searching())
          }
        } else {
          // Only go back to idle on first occurrence to avoid to looping between CheckingBluetoothState and Idle
          if (renderState.firstTime) {
            action {
              state = CheckingBluetoothState(
                  firstTime = false
              )
              setOutput(Disconnected.Idle())
            }
          } else {
            noAction()
          }
        }
      }
    } else if (renderState is WaitingForConnection) {
      context.runningWorker(
          renderState.loggingStateWorker
      ) { loggingState ->
        bleStateLogger.onRendered(loggingState)
        when (loggingState) {
          // CREATED and WAITING_FOR_CONNECTION_TO_READER report Searching, and service discovery
          // reports Connecting. Every other R12State emits nothing.
          R12State.CREATED, R12State.WAITING_FOR_CONNECTION_TO_READER -> action {
            setOutput(Disconnected.Searching())
          }
          R12State.WAITING_FOR_SERVICE_DISCOVERY -> action {
            setOutput(Disconnected.Connecting())
          }
          else -> noAction()
        }
      }
      context.runningWorker(
          renderState.stateWorker
      ) { connectionState ->
        Timber.tag("BleConnector").d("connectionState: %s", connectionState)
        if (connectionState is ConnectionState.Connected) {
          action {
            // The cast relies on this handler running only while WaitingForConnection is rendered.
            // Connected keeps the same stateWorker, so the event subscription carries over, while
            // the logging worker is dropped.
            val waitingState = state as WaitingForConnection
            state = Connected(
                stateMachine = waitingState.stateMachine,
                stateWorker = waitingState.stateWorker)
            setOutput(CardreaderConnectionStatus.Connected(
                connectionState.commsVersion,
                bleBackendWorkflowFactoryFactory.create(
                    stateMachine = waitingState.stateMachine,
                    supportedSpeVersions = connectionState.commsVersion.asList()
                )
            ))
          }
        } else if (connectionState is ConnectionState.Disconnected) {
          action {
            // The output is built before the state is replaced because it reads
            // bluetoothWasDisabled from the current HasConnection state. firstTime false then
            // keeps a later disabled reading from emitting Idle again.
            setOutput(Disconnected.Idle(
                CardreaderConnectionError(
                    BleError(
                        disconnection = connectionState,
                        bluetoothWasDisabled = (state as HasConnection).bluetoothWasDisabled
                    )
                )
            ))
            state = CheckingBluetoothState(
                firstTime = false
            )
          }
        } else {
          // Not interesting.
          noAction()
        }
      }
    } else if (renderState is Connected) {
      context.runningWorker(
          renderState.stateWorker
      ) { connectionState ->
        Timber.tag("BleConnector").d("connectionState: %s", connectionState)
        if (connectionState is ConnectionState.Disconnected) {
          action {
            // As with the waiting case, the error reads bluetoothWasDisabled before the state
            // becomes CheckingBluetoothState, so a drop caused by Bluetooth being turned off is
            // reported that way.
            setOutput(Disconnected.Idle(
                CardreaderConnectionError(
                    ble = BleError(
                        disconnection = connectionState,
                        bluetoothWasDisabled = (state as HasConnection).bluetoothWasDisabled
                    )
                )
            ))
            state = CheckingBluetoothState(
                firstTime = false
            )
          }
        } else {
          // Not interesting.
          noAction()
        }
      }
    }
  }

  /**
   * Returning null means nothing survives a restore, and initialState ignores the snapshot
   * argument anyway.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
