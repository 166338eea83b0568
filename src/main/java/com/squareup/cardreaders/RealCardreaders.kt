/*
 * Tracks card readers for the app: an initialize call loads native libraries, marks the status
 * initialized and starts one CardreaderSource per built-in reader type that is supported and per
 * saved reader. All running sources live in the knownCardreaders map, which connectTo, forget and
 * destroy each replace as a whole. Every change to that map is written back to the store as
 * BLE-only saved readers. Status callbacks from the sources rebuild cardreadersState from every
 * known source. Callers must call initialize before the other public methods and destroy before
 * initializing again.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.ms.MsFactory
import com.squareup.thread.Main
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject
import shadow.timber.log.Timber

@SingleIn(AppScope::class)
class RealCardreaders @Inject constructor(
  private val cardreaderWorkflowRunnerFactory: CardreaderWorkflowRunnerFactory,
  @Main private val coroutineContext: CoroutineContext,
  private val savedCardreaders: CardreaderStore,
  private val supportedCardreaders: SupportedCardreaders,
  private val libraryLoader: LibraryLoader,
  private val msFactory: MsFactory,
  private val bleUtils: BluetoothUtils,
  private val bleCardreaderSearcher: BleCardreaderSearcher,
  private val retrySecureSession: SecureSessionRetryRequests,
  private val lifecycleListener: CardreadersLifecycleListener
) : Cardreaders, LibraryLoader.LibraryLoaderListener {

  /**
   * Starts as NOT_INITIALIZED; destroy returns it there unless loading failed, in which case
   * FAILED_TO_INITIALIZE is kept.
   */
  private val initializationStateRelay =
    BehaviorRelay.createDefault<Cardreaders.InitializationStatus>(Cardreaders.InitializationStatus.NOT_INITIALIZED)
  private val cardreadersStateRelay = BehaviorRelay.createDefault(
    Cardreaders.CardreadersState(emptyList(), Cardreaders.CardreadersState.StateUpdateReason.NoChange)
  )
  /**
   * Keyed by identifier, so connectTo never starts two sources for the same reader.
   */
  private val knownCardreaders = BehaviorRelay.createDefault<Map<CardreaderIdentifier, CardreaderSource>>(emptyMap())

  private val subs = CompositeDisposable()
  override val initializationState: Observable<Cardreaders.InitializationStatus> = initializationStateRelay.hide()
  override val cardreadersState: Observable<Cardreaders.CardreadersState> = cardreadersStateRelay.hide()

  override fun initialize(params: CardreaderInitParameters) {
    Timber.tag("RealCardreaders").d("init")
    // Any Happy status makes a second call throw; NOT_INITIALIZED and FAILED_TO_INITIALIZE pass.
    check(initializationStateRelay.value !is Cardreaders.InitializationStatus.Happy) {
      "Already initialized (or initializing).  " + "A call to destroy is required to re-initialize."
    }

    val oldState = initializationStateRelay.value
    val newValue = Cardreaders.InitializationStatus.INITIALIZING(params)
    initializationStateRelay.accept(newValue)

    // After a library failure the status briefly shows INITIALIZING, then the failure is put back
    // and nothing else runs.
    if (oldState is Cardreaders.InitializationStatus.FAILED_TO_INITIALIZE) {
      initializationStateRelay.accept(oldState)
      return
    }

    // Either path ends in continueInitAfterLibraryLoading; otherwise onLibrariesLoaded reaches it.
    if (libraryLoader.isLoaded) {
      this.continueInitAfterLibraryLoading()
    } else {
      libraryLoader.addLibraryLoadedListener(this)
      libraryLoader.load()
    }
  }

  override val isInitialized: Boolean
    get() {
      return initializationStateRelay.value is Cardreaders.InitializationStatus.INITIALIZED
    }

  private fun continueInitAfterLibraryLoading() {
    // Guards against a load callback arriving after destroy or after a failure.
    if (initializationStateRelay.value !is Cardreaders.InitializationStatus.INITIALIZING) return

    val oldStateValue = initializationStateRelay.value as Cardreaders.InitializationStatus.INITIALIZING
    val newStateValue = Cardreaders.InitializationStatus.INITIALIZED(oldStateValue.params)
    // The status must be INITIALIZED before the connectTo calls below, because connectTo checks
    // for a Happy status and reads params from it.
    initializationStateRelay.accept(newStateValue)

    if (!msFactory.isInitialized) {
      msFactory.initialize()
    }

    if (supportedCardreaders.audio) {
      connectTo(CardreaderIdentifier.AudioCardreaderIdentifier("Headset Reader"))
    }
    if (supportedCardreaders.internalSpe) {
      connectTo(CardreaderIdentifier.InternalCardreaderIdentifier("Square Reader"))
    }
    if (supportedCardreaders.ecr) {
      connectTo(CardreaderIdentifier.EmbeddedCardreaderIdentifier("Phone Reader"))
    }

    subs.add(lifecycleListener.isResumed().subscribe { resumed: Boolean -> if (resumed) onResume() else onPause() })

    // Each saved reader is passed to connectTo, which ignores identifiers already in the map, so
    // repeated emissions start nothing new.
    subs.add(
      savedCardreaders.savedCardreaders().subscribe { cardreaders: SavedCardreaders ->
        for (cardReader in cardreaders.cardreaders) {
          Timber.tag("RealCardreaders").d("connect to saved cardreader: %s", cardReader)
          connectTo(cardReader.identifier)
        }
      }
    )

    // Persist the known BLE readers whenever the set of known readers changes.
    subs.add(
      knownCardreaders.subscribe { all: Map<CardreaderIdentifier, CardreaderSource> ->

        val nearbyCardreaders = all.values.mapNotNull { cardreader ->
          when (val identifier: CardreaderIdentifier = cardreader.id) {
            is CardreaderIdentifier.AudioCardreaderIdentifier -> null
            is CardreaderIdentifier.InternalCardreaderIdentifier -> null
            is CardreaderIdentifier.EmbeddedCardreaderIdentifier -> null
            is CardreaderIdentifier.BleCardreaderIdentifier -> SavedCardreader(
              identifier.copy(identifier.address, identifier.name, false),
              SavedCardreaderMetadata()
            )
            else -> null
          }
        }

        // BehaviorRelay replays its current value, so this also runs once right away with the
        // readers started so far.
        savedCardreaders.storeCardreaders(SavedCardreaders(nearbyCardreaders.toSet()))
      }
    )
  }

  fun onResume() {
    msFactory.minesweeper.onResume()
  }

  fun onPause() {
    msFactory.minesweeper.onPause()
  }

  /**
   * Throws if initialize was never called.
   */
  override fun destroy() {
    assertInitializationBegun()
    bleCardreaderSearcher.cancelBleDiscovery()
    // Clearing subscriptions before emptying the map keeps the persistence subscriber from storing
    // an empty set of saved readers.
    subs.clear()

    val value = knownCardreaders.value
    value.values.forEach { cardreaderSource -> cardreaderSource.stop() }

    cardreadersStateRelay.accept(
      Cardreaders.CardreadersState(emptyList(), Cardreaders.CardreadersState.StateUpdateReason.NoChange)
    )
    knownCardreaders.accept(emptyMap())

    // A failure status stays visible, so callers can see why initialization ended.
    if (initializationStateRelay.value !is Cardreaders.InitializationStatus.FAILED_TO_INITIALIZE) {
      initializationStateRelay.accept(Cardreaders.InitializationStatus.NOT_INITIALIZED)
    }
  }

  override fun retrySecureSession() {
    retrySecureSession.retrySecureSession()
  }

  /**
   * Requires a Happy status and throws otherwise. Returns early for an identifier already in the
   * map. The map is updated before start(), so status callbacks from the new source already find
   * it among the known readers.
   */
  private fun connectTo(cardreaderIdentifier: CardreaderIdentifier) {
    check(initializationStateRelay.value is Cardreaders.InitializationStatus.Happy)
    val known = knownCardreaders.value
    if (known.containsKey(cardreaderIdentifier)) return

    val value = initializationStateRelay.value as Cardreaders.InitializationStatus.Happy
    val runner = cardreaderWorkflowRunnerFactory.create(
      cardreaderIdentifier,
      coroutineContext,
      value.params
    )
    val cardreaderSource =
      CardreaderSource(
        cardreaderIdentifier, runner, this::onStatusUpdate
      )
    knownCardreaders.accept(known + (cardreaderSource.id to cardreaderSource))
    cardreaderSource.start()
  }

  override fun discoverBleCardreaders(timeoutMillis: Int) =
    this.assertInitializationBegun().run { bleCardreaderSearcher.discoverBleCardreaders(timeoutMillis) }

  override fun cancelBleDiscovery() = this.assertInitializationBegun().run { bleCardreaderSearcher.cancelBleDiscovery() }

  override fun connect(cardreader: BleCardreaderIdentifier): BtOperationResult<Observable<PairingState>> {
    assertInitializationBegun()
    // Checks run in this order, so a device with BLE disabled and no permission gets BtDisabled.
    if (!bleUtils.supportsBle() || !supportedCardreaders.ble) {
      return BtOperationResult.Failed.BtNotSupported
    }
    if (!bleUtils.isEnabled()) {
      return BtOperationResult.Failed.BtDisabled
    }
    if (!bleUtils.hasPermission()) {
      return BtOperationResult.Failed.BtPermissionNotGranted
    }
    connectTo(cardreader)
    // The relay is a BehaviorRelay, so the returned stream sees the current state first.
    return cardreadersStateRelay.toPairingStateForReader(cardreader)
  }

  override fun disconnect(cardreader: BleCardreaderIdentifier) {
    assertInitializationBegun()
    // Stops the source but leaves it in the map, so the reader stays saved and, being BLE, stays
    // listed.
    val selectedReader = knownCardreaders.value[cardreader]
    selectedReader?.stop()
  }

  override fun forget(cardreader: BleCardreaderIdentifier) {
    assertInitializationBegun()
    val value: Map<CardreaderIdentifier, CardreaderSource> = knownCardreaders.value
    val selectedReader = value[cardreader]
    if (selectedReader == null) return

    // Removing it first makes the persistence subscriber drop it from the store before it is
    // stopped and unpaired.
    knownCardreaders.accept(value - selectedReader.id)
    selectedReader.stop()
    bleUtils.unpairDevice(cardreader.address)
  }

  /**
   * Rebuilds the whole list from every known source rather than patching only the reader that
   * reported.
   */
  private fun onStatusUpdate(updateReason: Cardreaders.CardreadersState.StateUpdateReason) {
    cardreadersStateRelay.accept(
      Cardreaders.CardreadersState(knownReaderStates(), updateReason)
    )
  }

  /**
   * Sources with no state are dropped. Idle readers are dropped unless their identifier is BLE,
   * which is the same rule as shouldDisplayInState.
   */
  private fun knownReaderStates(): List<Cardreader> {
    return knownCardreaders.value
      .values
      .map(CardreaderSource::state)
      .filterNotNull()
      .filter { it.identifier.showWhenDisconnected() || it !is Cardreader.Disconnected.Idle }
  }

  private fun assertInitializationBegun() {
    check(initializationStateRelay.value != Cardreaders.InitializationStatus.NOT_INITIALIZED) { "Expected to be initialized" }
  }

  override fun onLibrariesLoaded() {
    Timber.tag("RealCardreaders").d("onLibrariesLoaded")
    continueInitAfterLibraryLoading()
  }

  override fun onLibrariesFailedToLoad(reportedAbi: String?) {
    initializationStateRelay.accept(
      Cardreaders.InitializationStatus.FAILED_TO_INITIALIZE(
        reportedAbi ?: ""
      )
    )
    // destroy sees the failure status and leaves it in place.
    destroy()
  }
}
