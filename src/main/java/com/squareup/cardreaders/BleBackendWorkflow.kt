/*
 * Runs the BLE backend handshake and then relays messages between a card reader messenger and a
 * BLE state machine. In Initializing, it sends InitializeBleBackend with commsVersion and waits
 * for OnBleBackendInitialized. It then switches to Initialized and emits Ready. In Initialized,
 * three keyed workers forward data and MTU events to the reader and turn reader outputs into state
 * machine calls. No step changes state again, so Initialized lasts for the rest of the workflow's
 * life.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import shadow.timber.log.Timber

class BleBackendWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
  private val stateMachine: StateMachineV2,
  private val commsVersion: List<Byte>,
  private val logger: StateLogger,
) :
  StatefulWorkflow<Unit, BleBackendState, BackendOutput, Unit>(),
  BackendWorkflow {

  override fun featureCreationMessage(): ReaderMessage.ReaderInput.Lifecycle.CreateFeatures =
    ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures

  /**
   * The snapshot argument is ignored, so every start, including a restore, begins in Initializing
   * and repeats the init handshake.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?,
  ): BleBackendState = BleBackendState.Initializing

  override fun render(
    renderProps: Unit,
    renderState: BleBackendState,
    context: RenderContext,
  ): Unit {
    // Logging runs on every render pass, so the same state can be logged more than once.
    logger.onRendered(renderState)
    when (renderState) {
      BleBackendState.Initializing -> {
        context.runningWorker(
          readerMessenger.responses
            .doAfterSubscribe {
              // Because the send happens inside doAfterSubscribe, the init request goes out only
              // after the response stream is subscribed, so an immediate OnBleBackendInitialized
              // reply is not missed.
              readerMessenger.send(
                ReaderMessage.ReaderInput.BleBackendMessage.InitializeBleBackend(
                  commsVersion
                )
              )
            }
            .ofType(ReaderMessage.ReaderOutput.BleBackendOutput.OnBleBackendInitialized::class.java)
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker()
        ) {
          Timber.tag("BleBackendWorkflow").d("initialized!")
          // The first matching reply sets Initialized and emits Ready. The next render drops this
          // worker and starts the routing workers instead.
          action {
            state = BleBackendState.Initialized
            setOutput(BackendOutput.Ready)
          }
        }
      }
      BleBackendState.Initialized -> {
        routeMessagesToBackend(context)
      }
    }
  }

  /**
   * Traffic flows both ways: state machine data and MTU events go to the reader as
   * BleBackendMessage inputs, and reader responses become state machine calls.
   */
  private fun routeMessagesToBackend(context: RenderContext) {
    // The three distinct keys keep these workers apart across renders, so each one keeps running
    // instead of being restarted.
    onWorkerNoop(
      context,
      stateMachine.events.data.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
      "DataWorker"
    ) {
      readerMessenger.send(
        ReaderMessage.ReaderInput.BleBackendMessage.OnDataReceived(
          it
        )
      )
    }

    onWorkerNoop(
      context,
      stateMachine.events.mtu.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
      "MtuWorker"
    ) {
      readerMessenger.send(
        ReaderMessage.ReaderInput.BleBackendMessage.OnMtuReceived(
          it
        )
      )
    }

    onWorkerNoop(
      context,
      readerMessenger.responses.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
      "ResponsesWorker"
    ) {
      // Only these three output types are acted on, and every other response falls through to
      // Unit.
      when (it) {
        is ReaderMessage.ReaderOutput.BleBackendOutput.WriteToCharacteristic -> {
          stateMachine.writeData(it.data)
        }

        is ReaderMessage.ReaderOutput.BleBackendOutput.ReadAckVector -> {
          // The ack vector is fetched asynchronously and sent back to the reader as
          // OnAckVectorReceived once it arrives.
          stateMachine.readAckVector().subscribe { ackVector ->
            readerMessenger.send(
              ReaderMessage.ReaderInput.BleBackendMessage.OnAckVectorReceived(
                ackVector
              )
            )
          }
        }

        is ReaderMessage.ReaderOutput.BleBackendOutput.ReadMtu -> {
          stateMachine.readMtu()
        }
        else -> Unit
      }
    }
  }

  /**
   * Runs a worker for side effects only. The handler fires for each emitted value, and noAction
   * leaves state unchanged and emits no output.
   */
  private fun <T> onWorkerNoop(
    context: RenderContext,
    worker: Worker<T>,
    key: String,
    handler: (T) -> Unit,
  ) {
    context.runningWorker(worker, key) {
      handler(it)
      WorkflowAction.noAction()
    }
  }

  /**
   * Nothing is persisted, so a restored workflow starts over in Initializing.
   */
  override fun snapshotState(state: BleBackendState): Snapshot? {
    return null
  }

}
