/*
 * Runs the search and the pairing as two RxJava subscriptions, search and connection, and posts
 * every callback to the main thread before it touches state. startSearch starts a scan only when
 * search and selected are null and visible is true. Every path that ends a step therefore just
 * calls startSearch and lets that guard decide. Each state change ends in update, which pushes
 * status and readers to the attached view.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.os.Bundle
import com.squareup.api.ApiReaderSettingsController
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveredDevice
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.ble.BleEventLogFilter
import com.squareup.cardreader.ble.BleScanner
import com.squareup.cardreader.ble.BluetoothStatusReceiver
import com.squareup.cardreader.dipper.LegacyReaderUiEventSink
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.PairingState
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.sdk.reader.api.R
import com.squareup.thread.executor.MainThread
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.PairingConfirmationScreen
import com.squareup.ui.settings.paymentdevices.TutorialPopup
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Searches for Bluetooth readers while the screen shows, Bluetooth is on and the activity is
 * visible, and lists them. The seller picks one and confirms its serial number
 * ([PairingConfirmationScreen]); it is then paired. Unless [waitForAdditionalReaders] the screen
 * closes once a reader is paired; otherwise the search goes on for the others.
 */
class PairingPresenter @Inject constructor(
  private val bluetoothUtils: BluetoothUtils,
  private val bleScanner: BleScanner,
  private val bluetoothStatusReceiver: BluetoothStatusReceiver,
  private val cardreaders: Cardreaders,
  cardReaderListeners: CardReaderListeners,
  private val cardReaderMessages: CardReaderMessages,
  cardReaderOracle: CardReaderOracle,
  clock: Clock,
  private val res: Res,
  bleEventLogFilter: BleEventLogFilter,
  private val scopeRunner: PairingScope.Runner,
  legacyReaderUiEventSink: LegacyReaderUiEventSink,
  private val mainThread: MainThread,
  private val waitForAdditionalReaders: Boolean,
  readerType: ReaderType,
  private val activityVisibilityPresenter: ActivityVisibilityPresenter,
  apiReaderSettingsController: ApiReaderSettingsController,
  private val flow: Flow
) : ViewPresenter<PairingView>(), BluetoothStatusReceiver.BluetoothStatusListener {

  /**
   * The latest scan result minus readers the scope runner recorded as paired. Each emission
   * replaces it; results are not merged.
   */
  private var readers: List<DiscoveredDevice> = emptyList()
  private var status: String? = null
  /**
   * Non-null while a scan subscription is live; this is what keeps a second scan from starting.
   */
  private var search: Disposable? = null
  private var connection: Disposable? = null
  /**
   * The last value from activityVisible; no scan starts while it is false.
   */
  private var visible = false

  /** The reader the seller picked, awaiting confirmation or being paired. */
  private var selected: DiscoveredDevice? = null

  override fun onEnterScope(scope: MortarScope) {
    bluetoothStatusReceiver.addBluetoothStatusListener(this)
    activityVisibilityPresenter.activityVisible().subscribeWith(scope) { isVisible ->
      visible = isVisible
      // visible is set before startSearch runs, because startSearch checks it.
      if (isVisible) startSearch() else stopSearch()
    }
  }

  override fun onExitScope() {
    bluetoothStatusReceiver.removeBluetoothStatusListener(this)
    // Ends the scan and the pairing wait so that neither emits after the scope is gone.
    stopSearch()
    connection?.dispose()
  }

  /**
   * Each newly taken view is filled from the current status and readers.
   */
  override fun onLoad(savedInstanceState: Bundle?) = update()

  fun onReaderClicked(reader: DiscoveredDevice) {
    // Taps are ignored while a reader awaits confirmation or is pairing, so a double tap cannot
    // open two confirmations.
    if (selected != null) return
    stopSearch()
    selected = reader
    flow.set(
        PairingConfirmationScreen(
            cardReaderMessages.confirmationTitle(reader.name),
            cardReaderMessages.confirmationContent(reader.name),
            flow.history.top<RegisterTreeKey>()
        )
    )
  }

  /** The seller confirmed the picked reader (primary) or said it's the wrong one. */
  fun onConfirmationPopupButtonTap(tap: TutorialPopup.ButtonTap) {
    // Goes back first, so the confirmation closes even when nothing is selected.
    flow.goBack()
    val reader = selected ?: return
    if (tap == TutorialPopup.ButtonTap.PRIMARY) {
      // selected stays set during pairing, which blocks startSearch until onPaired or
      // onPairingFailed clears it.
      pair(reader)
    } else {
      // This must come before startSearch, whose guard returns at once while selected is set.
      selected = null
      startSearch()
    }
  }

  fun onBackClicked() {
    flow.goBack()
  }

  /**
   * A Bluetooth-on event while hidden or pairing does nothing, because startSearch's guard covers
   * both.
   */
  override fun onBluetoothEnabled() = startSearch()

  override fun onBluetoothDisabled() {
    stopSearch()
    status = res.getString(R.string.card_readers_bluetooth_off)
    update()
  }

  private fun startSearch() {
    if (search != null || selected != null || !visible) return
    // With Bluetooth off, shows the off message instead; onBluetoothEnabled retries later.
    if (!bluetoothUtils.isEnabled()) {
      onBluetoothDisabled()
      return
    }
    // Scans for up to 30 seconds; the result tells whether the scan began.
    when (val result = bleScanner.startSearch(SEARCH_TIMEOUT_MILLIS)) {
      is BtOperationResult.Success -> {
        status = res.getString(R.string.pairing_searching)
        // The three callbacks handle next, error and completion, in that order.
        search = result.results.subscribe(
            { found ->
              mainThread.post {
                // Example: found A, B and C, with B paired earlier in this scope, shows A and C.
                readers = found.discoveredDevices.filterNot { scopeRunner.wasPaired(it.address) }
                // The error flag only changes the status; the readers found are still listed.
                if (found.error) status = res.getString(R.string.pairing_search_failed)
                update()
              }
            },
            { mainThread.post { onSearchEnded(R.string.pairing_search_failed) } },
            { mainThread.post { onSearchEnded(R.string.pairing_search_ended) } }
        )
      }
      is BtOperationResult.Failed -> status = res.getString(R.string.pairing_search_failed)
    }
    // Runs for both outcomes, so a Failed status shows at once.
    update()
  }

  private fun onSearchEnded(statusId: Int) {
    // Clearing search lets a later startSearch scan again; nothing restarts it here.
    search = null
    status = res.getString(statusId)
    update()
  }

  private fun stopSearch() {
    // The scanner is stopped only when a scan was live, so repeated calls do nothing.
    search?.let {
      it.dispose()
      bleScanner.stopSearch()
    }
    search = null
  }

  private fun pair(reader: DiscoveredDevice) {
    status = cardReaderMessages.progressTitle(reader.name)
    update()
    val result = cardreaders.connect(BleCardreaderIdentifier(reader.address, reader.name, true))
    // A connect that cannot start counts as a failure straight away.
    if (result !is BtOperationResult.Success) {
      onPairingFailed(reader)
      return
    }
    // Waits for the first Connected state. If none arrives within 60 seconds, or the stream ends
    // or fails first, pairing fails. Example: Connecting, then Connected after 5 seconds, calls
    // onPaired once.
    connection = result.results
        .filter { it == PairingState.Connected }
        .firstOrError()
        .timeout(CONNECT_TIMEOUT_SECONDS, SECONDS)
        .subscribe(
            { mainThread.post { onPaired(reader) } },
            { mainThread.post { onPairingFailed(reader) } }
        )
  }

  private fun onPaired(reader: DiscoveredDevice) {
    // Later scans in this scope leave this address out.
    scopeRunner.onReaderPaired(reader.address)
    selected = null
    if (waitForAdditionalReaders) {
      // The reader is dropped from the list at once instead of waiting for the next scan result.
      readers = readers.filterNot { it.address == reader.address }
      startSearch()
    } else {
      flow.goBack()
    }
  }

  private fun onPairingFailed(reader: DiscoveredDevice) {
    selected = null
    startSearch()
    // Set after startSearch, so this message overwrites the searching status that startSearch just
    // set.
    status = cardReaderMessages.pairingFailureMessage(reader.name)
    update()
  }

  private fun update() {
    // Does nothing while no view is attached; onLoad redraws once one is.
    view?.show(status, readers)
  }

  private companion object {
    /**
     * In milliseconds for the scanner; the connect timeout below is in seconds.
     */
    const val SEARCH_TIMEOUT_MILLIS = 30_000
    const val CONNECT_TIMEOUT_SECONDS = 60L
  }
}
