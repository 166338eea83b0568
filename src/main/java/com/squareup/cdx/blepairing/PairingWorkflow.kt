package com.squareup.cdx.blepairing

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.cardreaders.PairingState
import com.squareup.container.PosLayering
import com.squareup.thread.Computation
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject

/**
 * `shouldManuallySelectReader` chooses between auto-confirming the first reader found and choosing
 * from the list.
 */
data class PairingProps(val shouldManuallySelectReader: Boolean)

sealed class PairingOutput {
  object ClosePairingScreen : PairingOutput()
  /**
   * The flag tells the parent how the next scan should pick. A wrong reader or a failed connection
   * passes true; the Bluetooth/activity watcher and a finished scan pass the current prop.
   */
  data class RestartScan(val shouldManuallySelectReader: Boolean) : PairingOutput()
  object OpenPairingHelpScreen : PairingOutput()
}

sealed class PairingWorkflowState {
  /** Scanning; [readers] are the ones found so far. */
  data class Searching(val readers: List<BleCardreaderIdentifier>) : PairingWorkflowState()

  /** Asking the seller whether [reader], found on its own, is theirs. */
  data class Confirming(val reader: BleCardreaderIdentifier) : PairingWorkflowState()

  /**
   * The connection worker is keyed by this reader's address.
   */
  data class Connecting(val reader: BleCardreaderIdentifier) : PairingWorkflowState()

  /**
   * Shows the failure dialog. Dismissing it asks for a manual rescan.
   */
  data class Failed(val reader: BleCardreaderIdentifier) : PairingWorkflowState()
}

/**
 * Scans for Bluetooth readers and pairs one. Unless [PairingProps.shouldManuallySelectReader], the
 * first reader found is offered for confirmation; otherwise the seller picks one from the list.
 * A scan that ends without a pairing, a wrong reader, a failed connection, Bluetooth turned off or
 * the activity paused all ask for a new scan, after which the seller selects manually.
 */
class PairingWorkflow @Inject internal constructor(
  private val cardreaders: Cardreaders,
  private val cardReaderMessages: CardReaderMessages,
  @Computation private val computationScheduler: Scheduler,
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val cardreadersLifecycleListener: CardreadersLifecycleListener
) : StatefulWorkflow<PairingProps, PairingWorkflowState, PairingOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Every run starts as an empty search; `snapshot` is not read.
   */
  override fun initialState(props: PairingProps, snapshot: Snapshot?): PairingWorkflowState =
    PairingWorkflowState.Searching(emptyList())

  override fun render(
    renderProps: PairingProps,
    renderState: PairingWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // `combineLatest` first emits once both streams have a value. `filter` and `take(1)` then fire
    // `restart` the first time Bluetooth is off or the activity is paused. It runs in every state,
    // so it can also cut short a confirmation or a connection.
    context.runningWorker(
      Observable.combineLatest(
        bluetoothStatusStream.isEnabled(),
        cardreadersLifecycleListener.isResumed()
      ) { enabled: Boolean, resumed: Boolean -> enabled && resumed }
        .filter { !it }
        .take(1)
        .asWorker(),
      key = "bluetooth and activity"
    ) { restart(renderProps.shouldManuallySelectReader) }

    val onBack = { context.actionSink.send(output(PairingOutput.ClosePairingScreen)) }
    val onHelp = { context.actionSink.send(output(PairingOutput.OpenPairingHelpScreen)) }
    // Readers show only while searching. In every other state the body falls back to
    // `StartPairingContent` behind the dialog.
    val readers = (renderState as? PairingWorkflowState.Searching)?.readers.orEmpty()
    val list = PairingScreen(
      if (readers.isEmpty()) {
        PairingScreen.Content.StartPairingContent(onBack, onHelp)
      } else {
        // Tapping a row connects straight away, with no confirmation step.
        PairingScreen.Content.SelectReaderContent(
          readers,
          { reader -> context.actionSink.send(select(reader, connect = true)) },
          onBack,
          onHelp
        )
      }
    ).asLegacyScreen()

    val dialog: Screen<*, *>? = when (renderState) {
      is PairingWorkflowState.Searching -> {
        // The key stays the same while searching, so updating the list in state keeps the running
        // scan instead of starting a new one.
        context.runningWorker(discovery(), key = "discovery") { scan ->
          val found = scan.readers
          // A null list means the scan is over and asks for a rescan. In auto mode, [A, B] goes to
          // confirming A. Otherwise the state takes the newest list.
          when {
            found == null -> restart(renderProps.shouldManuallySelectReader)
            !renderProps.shouldManuallySelectReader && found.isNotEmpty() ->
              select(found.first(), connect = false)
            else -> action { state = PairingWorkflowState.Searching(found) }
          }
        }
        // The search has no dialog, only the list in the body.
        null
      }
      is PairingWorkflowState.Confirming -> ConnectConfirmationScreen(
        title = cardReaderMessages.getConfirmationTitle(renderState.reader),
        message = cardReaderMessages.getConfirmationContent(renderState.reader),
        onConfirmClicked = {
          context.actionSink.send(action { state = PairingWorkflowState.Connecting(renderState.reader) })
        },
        onWrongReaderClicked = { context.actionSink.send(restart(true)) }
      ).asLegacyScreen()
      is PairingWorkflowState.Connecting -> {
        context.runningWorker(connection(renderState.reader), key = renderState.reader.address) { connected ->
          if (connected) {
            // Success closes the whole pairing screen.
            output(PairingOutput.ClosePairingScreen)
          } else {
            action { state = PairingWorkflowState.Failed(renderState.reader) }
          }
        }
        // The spinner stays up until the connection worker reports a result.
        ProgressSpinnerScreen(cardReaderMessages.getProgressTitle(renderState.reader)).asLegacyScreen()
      }
      is PairingWorkflowState.Failed -> ConnectFailureScreen(
        message = cardReaderMessages.getPairingFailureMessage(renderState.reader),
        onDismissClicked = { context.actionSink.send(restart(true)) }
      ).asLegacyScreen()
    }
    // The list is always the body; a dialog layer is added only when the state has one.
    return if (dialog == null) {
      mapOf(PosLayering.BODY to list)
    } else {
      mapOf(PosLayering.BODY to list, PosLayering.DIALOG to dialog)
    }
  }

  /**
   * Nothing is saved, so a restored workflow starts again at `initialState`.
   */
  override fun snapshotState(state: PairingWorkflowState): Snapshot? = null

  /** The readers found, each time the list grows; null readers once the scan ends or can't start. */
  private fun discovery() =
    Observable.defer {
      // `defer` starts discovery when the worker subscribes, not when `render` builds it. A
      // successful start emits each growing list and then a final `Scan(null)`. A failed start
      // emits only `Scan(null)`.
      when (val result = cardreaders.discoverBleCardreaders(DISCOVERY_TIMEOUT_MILLIS)) {
        is BtOperationResult.Success -> result.results.map { Scan(it) }.concatWith(Observable.just(Scan(null)))
        is BtOperationResult.Failed -> Observable.just(Scan(null))
      }
    }.asWorker()

  /**
   * The list is wrapped because RxJava streams cannot carry null items.
   */
  private class Scan(val readers: List<BleCardreaderIdentifier>?)

  /** True once [reader] is connected; false when it can't be, or doesn't in time. */
  private fun connection(reader: BleCardreaderIdentifier) =
    Observable.defer {
      // The first `Connected` state gives true. Silence for 60 seconds raises a timeout error,
      // which `onErrorReturnItem` turns into false, as does any other stream error.
      when (val result = cardreaders.connect(reader)) {
        is BtOperationResult.Success -> result.results
          .filter { it == PairingState.Connected }
          .take(1)
          .map { true }
          .timeout(CONNECT_TIMEOUT_SECONDS, SECONDS, computationScheduler)
          .onErrorReturnItem(false)
        is BtOperationResult.Failed -> Observable.just(false)
      }
    }
      .take(1)
      .asWorker()

  /**
   * Discovery is cancelled before the state leaves searching, so the scan stops.
   */
  private fun select(reader: BleCardreaderIdentifier, connect: Boolean) = action("select") {
    cardreaders.cancelBleDiscovery()
    state = if (connect) {
      PairingWorkflowState.Connecting(reader)
    } else {
      PairingWorkflowState.Confirming(reader)
    }
  }

  /**
   * Cancels any running scan, then leaves the rescan to the parent through the output.
   */
  private fun restart(shouldManuallySelectReader: Boolean) = action("restart") {
    cardreaders.cancelBleDiscovery()
    setOutput(PairingOutput.RestartScan(shouldManuallySelectReader))
  }

  private fun output(output: PairingOutput) =
    action("output") { setOutput(output) }

  private companion object {
    /**
     * Discovery timeout, in milliseconds, passed to `discoverBleCardreaders`.
     */
    const val DISCOVERY_TIMEOUT_MILLIS = 30_000
    /**
     * How long to wait for `Connected` before reporting failure.
     */
    const val CONNECT_TIMEOUT_SECONDS = 60L
  }
}
