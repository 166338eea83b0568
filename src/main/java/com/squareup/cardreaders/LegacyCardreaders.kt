/*
 * Serves the Cardreaders API from the legacy reader stack. initialize moves the status relay to
 * INITIALIZING and hands start-up to LegacyCardReaderInitializer. Its loaded callback moves to
 * INITIALIZED and ties Minesweeper and reader pause and resume to the app's resumed state. It also
 * combines the oracle's reader states, Bluetooth status, and payment or forget events into a list
 * of Cardreader values. publish diffs each list against the last state and emits one
 * CardreadersState per added, removed or updated reader. destroy clears subscriptions, cached
 * messages and state.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.btscan.BluetoothStatusStream
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.CardReaderPauseAndResumer
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.ble.BleScanner
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.cardreader.toBatteryMode
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason
import com.squareup.cardreaders.Cardreaders.InitializationStatus
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.ms.MsFactory
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.settings.server.Features
import com.squareup.thread.Computation
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.CardReaderState
import com.squareup.ui.settings.paymentdevices.StoredCardReaders
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject

/**
 * The [Cardreaders] API served by the legacy reader stack: the readers are those the
 * [CardReaderOracle] knows (the hub's attached readers and the paired ones not attached), each
 * attached smart reader a [ConnectedSmartLegacyCardreader] over its legacy [CardReader].
 */
@SingleIn(AppScope::class)
class LegacyCardreaders @Inject constructor(
  private val cardReaderOracle: CardReaderOracle,
  private val cardReaderHub: CardReaderHub,
  private val cardReaderFactory: CardReaderFactory,
  private val bluetoothUtils: BluetoothUtils,
  private val bleScanner: BleScanner,
  private val cardReaderListeners: CardReaderListeners,
  private val features: Features,
  private val msFactory: MsFactory,
  private val pauseAndResumer: CardReaderPauseAndResumer,
  private val initializer: LegacyCardReaderInitializer,
  private val lifecycleListener: CardreadersLifecycleListener,
  private val dippedCardTracker: DippedCardTracker,
  private val remoteCardReader: BranRemoteCardReader,
  private val bluetoothStatus: BluetoothStatusStream,
  @Computation private val computationScheduler: Scheduler,
  private val storedCardReaders: StoredCardReaders
) : Cardreaders, LibraryLoader.LibraryLoaderListener {

  /**
   * Starts NOT_INITIALIZED; while it holds that value, assertInitializationBegun throws, so most
   * calls fail.
   */
  private val initialization =
    BehaviorRelay.createDefault<InitializationStatus>(InitializationStatus.NOT_INITIALIZED)
  /**
   * Holds the last published reader list; publish diffs each new list against it, and destroy
   * resets it to empty.
   */
  private val state = BehaviorRelay.createDefault(CardreadersState(emptyList(), StateUpdateReason.NoChange))
  private val subs = CompositeDisposable()
  /**
   * One Messages per hub reader, reused across emissions so a reader's state stays equal while
   * nothing else changed.
   */
  private val messages = mutableMapOf<CardReader, Messages>()
  /**
   * Merged with payment messages and started with Unit in the combined stream. A forget therefore
   * recomputes the list, and combineLatest never waits for a first message.
   */
  private val forgotten = PublishRelay.create<Unit>()

  override val initializationState: Observable<InitializationStatus> = initialization.hide()
  override val cardreadersState: Observable<CardreadersState> = state.hide()
  override val isInitialized: Boolean
    get() = initialization.value is InitializationStatus.INITIALIZED

  override fun initialize(params: CardreaderInitParameters) {
    // A second start must follow destroy, which resets the status to NOT_INITIALIZED unless
    // start-up failed.
    check(initialization.value !is InitializationStatus.Happy) {
      "Already initialized (or initializing).  A call to destroy is required to re-initialize."
    }
    initialization.accept(InitializationStatus.INITIALIZING(params))
    // Passes this as the listener, so the library callbacks below finish or fail the start-up.
    initializer.initialize(this, params)
  }

  override fun onLibrariesLoaded() {
    // A callback that arrives while not INITIALIZING, such as after destroy, is ignored; the
    // params given to initialize carry into INITIALIZED.
    val initializing = initialization.value as? InitializationStatus.INITIALIZING ?: return
    initialization.accept(InitializationStatus.INITIALIZED(initializing.params))
    if (!msFactory.isInitialized) msFactory.initialize()
    // Each true resumes Minesweeper and the readers, and each false pauses both, for as long as
    // subs holds this subscription.
    subs.add(lifecycleListener.isResumed().subscribe { resumed ->
      if (resumed) {
        msFactory.minesweeper.onResume()
        pauseAndResumer.resume()
      } else {
        msFactory.minesweeper.onPause()
        pauseAndResumer.pause()
      }
    })
    // Readers come and go through the oracle; what they report in payment changes their readiness.
    subs.add(
      Observable.combineLatest(
        cardReaderOracle.readerStates(),
        bluetoothStatus.isEnabled(),
        Observable.merge(cardReaderListeners.paymentFeatureMessages().map { Unit }, forgotten).startWith(Unit)
      ) { readers, bluetoothOn, _ -> readers.mapNotNull { it.asCardreader(bluetoothOn) } }
        .subscribe(::publish)
    )
  }

  override fun onLibrariesFailedToLoad(reportedAbi: String?) {
    // A missing ABI is reported as an empty string; destroy then keeps this FAILED status instead
    // of resetting it.
    initialization.accept(InitializationStatus.FAILED_TO_INITIALIZE(reportedAbi ?: ""))
    destroy()
  }

  override fun destroy() {
    // Throws if initialize never ran, so calling destroy twice throws unless start-up failed.
    assertInitializationBegun()
    bleScanner.stopSearch()
    // Unlike dispose, clear leaves the composite usable for the next onLibrariesLoaded.
    subs.clear()
    messages.clear()
    initializer.destroy()
    state.accept(CardreadersState(emptyList(), StateUpdateReason.NoChange))
    // Keeps a failure visible to initializationState subscribers after the teardown that
    // onLibrariesFailedToLoad triggers.
    if (initialization.value !is InitializationStatus.FAILED_TO_INITIALIZE) {
      initialization.accept(InitializationStatus.NOT_INITIALIZED)
    }
  }

  override fun discoverBleCardreaders(
    timeoutMillis: Int
  ): BtOperationResult<Observable<List<BleCardreaderIdentifier>>> {
    assertInitializationBegun()
    // Discovery needs R12 enabled; otherwise the scanner is not touched.
    if (!features.isEnabled(Features.Feature.USE_R12)) return BtOperationResult.Failed.BtNotSupported
    // Results stop when a timer of timeoutMillis fires on the computation scheduler. Each batch of
    // found devices becomes identifiers marked as discovered, and a failed search is returned
    // unchanged.
    return when (val search = bleScanner.startSearch(timeoutMillis)) {
      is BtOperationResult.Success -> BtOperationResult.Success(
        search.results
          .takeUntil(Observable.timer(timeoutMillis.toLong(), MILLISECONDS, computationScheduler))
          .map { found ->
            found.discoveredDevices.map { BleCardreaderIdentifier(it.address, it.name, isDiscovered = true) }
          }
      )
      is BtOperationResult.Failed -> search
    }
  }

  override fun cancelBleDiscovery() {
    assertInitializationBegun()
    bleScanner.stopSearch()
  }

  override fun connect(cardreader: BleCardreaderIdentifier): BtOperationResult<Observable<PairingState>> {
    assertInitializationBegun()
    // The checks run in order, so a device without BLE reports BtNotSupported even when Bluetooth
    // is also off.
    if (!bluetoothUtils.supportsBle() || !features.isEnabled(Features.Feature.USE_R12)) {
      return BtOperationResult.Failed.BtNotSupported
    }
    if (!bluetoothUtils.isEnabled()) return BtOperationResult.Failed.BtDisabled
    if (!bluetoothUtils.hasPermission()) return BtOperationResult.Failed.BtPermissionNotGranted
    // A new auto-connecting reader is created only when the hub has none for this identifier, so
    // repeated connects reuse the existing one.
    if (cardReaderHub.findCardReader(cardreader) == null) {
      cardReaderFactory.forBleAutoConnect(bluetoothUtils.asWirelessConnection(cardreader.name, cardreader.address))
    }
    // Pairing progress is read from the published states for this reader.
    return state.toPairingStateForReader(cardreader)
  }

  @Deprecated("Only for use in legacy code")
  override fun disconnect(cardreader: BleCardreaderIdentifier) {
    assertInitializationBegun()
    // A reader the hub does not hold is ignored.
    cardReaderHub.findCardReader(cardreader)?.let(cardReaderFactory::destroy)
  }

  override fun forget(cardreader: BleCardreaderIdentifier) {
    assertInitializationBegun()
    // The stored record and the Bluetooth pairing are removed even when the hub holds no reader
    // for this address.
    storedCardReaders.forget(cardreader.address)
    cardReaderHub.findCardReader(cardreader)?.let { cardReaderHub.getCardReader(it)?.forget() }
    bluetoothUtils.unpairDevice(cardreader.address)
    // Forces the combined stream to recompute the reader list.
    forgotten.accept(Unit)
  }

  override fun retrySecureSession() {
    // Only readers that support dips and have no secure session are asked to build one again.
    cardReaderHub.cardReaders
      .filter { !it.cardReaderInfo.hasSecureSession() && it.cardReaderInfo.supportsDips() }
      .forEach(CardReader::reinitializeSecureSession)
  }

  /** Publishes [readers], with one state for each reader that came, went or changed. */
  private fun publish(readers: List<Cardreader>) {
    // Readers are matched by identifier, so a reader whose fields change counts as updated, not as
    // removed and then added.
    val before = state.value!!.allCardreaders.associateBy { it.identifier }
    val after = readers.associateBy { it.identifier }
    // Drops cached Messages for readers the hub no longer holds, so the map stays no larger than
    // the hub.
    messages.keys.retainAll(cardReaderHub.cardReaders.toSet())
    // Removals come first, then additions and updates in the order of readers. For example, if A
    // leaves and B arrives, two states are emitted: CardreaderRemoved(A), then CardreaderAdded(B),
    // both with the new list.
    val reasons = before.values.filter { it.identifier !in after }.map { StateUpdateReason.CardreaderRemoved(it) } +
      readers.mapNotNull { reader ->
        val old = before[reader.identifier]
        when {
          old == null -> StateUpdateReason.CardreaderAdded(reader)
          old != reader -> StateUpdateReason.CardreaderUpdated(old, reader, findChangeReasons(old, reader))
          else -> null
        }
      }
    // An unchanged list emits nothing, so subscribers see only real changes.
    if (reasons.isEmpty()) return
    // Every emitted state carries the full new list; only the reason differs.
    reasons.forEach { state.accept(CardreadersState(readers, it)) }
  }

  /** An attached reader is connected; a paired one is searched for while Bluetooth is on. */
  private fun CardReaderState.asCardreader(bluetoothOn: Boolean): Cardreader? {
    val info = cardReaderInfo
    if (info == null) {
      // A reader with neither info nor a saved record is left out.
      val saved = savedCardReader ?: return null
      val identifier = BleCardreaderIdentifier(saved.macAddress, saved.name)
      // A paired reader shows as Searching only while Bluetooth is on and R12 is enabled;
      // otherwise it is Idle.
      val searching = bluetoothOn && features.isEnabled(Features.Feature.USE_R12)
      return if (searching) Cardreader.Disconnected.Searching(identifier) else Cardreader.Disconnected.Idle(identifier)
    }
    // The remote reader's state comes over its bus, not through this API.
    if (info.cardReaderId == remoteCardReader.id) return null
    // A reader the hub does not hold is left out.
    val reader = cardReaderHub.getCardReader(info.cardReaderId) ?: return null
    val type = info.cardreaderType()
    val identifier = info.identifier(type)
    val connectionId = CardreaderConnectionId(info.cardReaderId.id, identifier)
    // R4 readers become magstripe-only connections with no payment, battery or tamper details.
    if (type == CardreaderType.R4) return Cardreader.Connected.ConnectedMagstripe(connectionId, type)
    return ConnectedSmartLegacyCardreader(
      cardreaderConnectionId = connectionId,
      type = type,
      serialNumber = info.hardwareSerialNumber.orEmpty(),
      firmwareVersion = info.firmwareVersion.orEmpty(),
      fwupState = if (info.firmwareVersion == null) {
        // Without a firmware version the reader is still checking for updates; with one, no update
        // is reported.
        FirmwareUpdateReadiness.CheckingForUpdates
      } else {
        FirmwareUpdateReadiness.NoUpdateAvailable
      },
      // One Messages a reader, so its states compare equal while nothing else changed.
      paymentMessages = messages.getOrPut(reader) {
        Messages(
          reader,
          cardReaderListeners.paymentFeatureMessages()
            .filter { it.cardReaderId == info.cardReaderId }
            .map { it.message }
        )
      },
      paymentReadiness = info.paymentReadiness(),
      batteryState = info.batteryInfo?.batteryMode?.let { mode ->
        val batteryMode = mode.toBatteryMode()
        // batteryInfo is non-null here, because batteryMode was read through it to enter this
        // block.
        val percentage = info.batteryInfo!!.percentage
        // The level is derived from reader type, battery mode and percentage together.
        BatteryState.HasBattery(batteryMode, percentage, BatteryUtil.batteryLevel(type, batteryMode, percentage))
      } ?: BatteryState.HasNoBattery,
      cardInserted = info.isCardPresent,
      tamperState = if (info.tamperStatus == CrTamperStatus.CR_TAMPER_STATUS_TAMPERED) {
        // Only the TAMPERED status counts; every other tamper status reads as not tampered.
        TamperState.Tampered.TamperedUseDefaultStrings
      } else {
        TamperState.NotTampered
      },
      errors = emptySet()
    )
  }

  /** Known by its link, as the hub finds it; until the reader tells its type, its link's kind. */
  private fun CardReaderInfo.cardreaderType(): CardreaderType = when (connectionType) {
    // Bluetooth and BLE links both map to R12.
    ConnectionType.BLE, ConnectionType.BLUETOOTH -> CardreaderType.R12
    // An audio reader is R4 unless the reader has reported R6.
    ConnectionType.AUDIO -> if (readerType == ReaderType.R6) CardreaderType.R6 else CardreaderType.R4
    // An RPC link is T2 unless the reader reports X2.
    ConnectionType.RPC -> if (readerType == ReaderType.X2) CardreaderType.X2 else CardreaderType.T2
    ConnectionType.ECR -> CardreaderType.ECR
  }

  private fun CardReaderInfo.identifier(type: CardreaderType): CardreaderIdentifier = when (type) {
    // A missing address becomes empty, and a missing name falls back to R12_NAME.
    CardreaderType.R12 -> BleCardreaderIdentifier(address.orEmpty(), readerName ?: R12_NAME)
    CardreaderType.R6 -> CardreaderIdentifier.AudioCardreaderIdentifier(R6_NAME)
    CardreaderType.R4 -> CardreaderIdentifier.AudioCardreaderIdentifier(R4_NAME)
    CardreaderType.X2 -> CardreaderIdentifier.InternalCardreaderIdentifier(X2_NAME)
    CardreaderType.ECR -> CardreaderIdentifier.EmbeddedCardreaderIdentifier(ECR_NAME)
    else -> CardreaderIdentifier.InternalCardreaderIdentifier(T2_NAME)
  }

  private fun CardReaderInfo.paymentReadiness(): PaymentReadiness {
    // Tamper outranks an ongoing payment, which outranks a missing secure session; for example, a
    // tampered reader in a payment reports Tampered.
    val secureSession = when {
      tamperStatus == CrTamperStatus.CR_TAMPER_STATUS_TAMPERED -> Readiness.NotReady.Tampered
      isInPayment -> Readiness.NotReady.InPayment
      !hasSecureSession() -> Readiness.NotReady.SecureSessionNotReady(
        SecureSessionReadiness.NotReady.WaitingForSecureSession
      )
      else -> Readiness.Ready
    }
    // A dip also needs no stale dipped card, but any secure-session problem is reported first.
    val dip = when {
      secureSession != Readiness.Ready -> secureSession
      dippedCardTracker.mustReinsertDippedCard() -> Readiness.NotReady.StaleDippedCard
      else -> Readiness.Ready
    }
    // A method the reader does not support reports NotConnected. Swipes need no secure session,
    // only that no payment is in progress.
    return PaymentReadiness(
      emvDipReady = if (supportsDips()) dip else Readiness.NotReady.NotConnected,
      emvTapReady = if (supportsTaps()) secureSession else Readiness.NotReady.NotConnected,
      swipeReady = when {
        !supportsSwipes() -> Readiness.NotReady.NotConnected
        isInPayment -> Readiness.NotReady.InPayment
        else -> Readiness.Ready
      },
      tmnTapReady = if (supportsFelicaCards()) secureSession else Readiness.NotReady.NotConnected,
      cardInserted = isCardPresent
    )
  }

  private fun assertInitializationBegun() {
    // Only NOT_INITIALIZED fails; INITIALIZING, INITIALIZED and FAILED_TO_INITIALIZE pass.
    check(initialization.value != InitializationStatus.NOT_INITIALIZED) { "Expected to be initialized" }
  }
}
