package com.squareup.cardreaders

import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages
import com.squareup.util.Res
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.badbus.BadBus
import com.squareup.btscan.BluetoothStatusStream
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderContext
import com.squareup.cardreader.CardReaderContextParent
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreader.CardReaderPauseAndResumer
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.GlobalCardReaderModule
import com.squareup.cardreader.GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
import com.squareup.cardreader.HeadsetStateDispatcher
import com.squareup.cardreader.MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory
import com.squareup.cardreader.RealCardReaderFactory
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreader.WirelessConnection
import com.squareup.cardreader.ble.BleAutoConnector
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher
import com.squareup.cardreader.ble.BleScanner
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderAdded
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderRemoved
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderUpdated
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.crashnado.Crashnado
import com.squareup.ms.Minesweeper
import com.squareup.ms.MsFactory
import com.squareup.ms.NoopMinesweeper
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.settings.getGsonGeneric
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.tmn.TmnTimings
import com.squareup.tmn.What
import com.squareup.ui.settings.paymentdevices.RealCardReaderOracle
import com.squareup.ui.settings.paymentdevices.StoredCardReaders
import com.squareup.util.allMethodsThrowUnsupportedOperation
import com.squareup.squarewave.EventDataListener
import com.squareup.squarewave.library.SquarewaveLibrary
import com.squareup.squarewave.library.SquarewaveLibraryFactory
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.Headset
import com.squareup.wavpool.swipe.ReaderTypeProvider
import com.squareup.wavpool.swipe.RealHeadset
import com.squareup.wavpool.swipe.Recorder
import com.squareup.wavpool.swipe.VolumeControl
import kotlinx.coroutines.Dispatchers
import com.squareup.wavpool.swipe.HeadsetConnectionState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The v2 readers API over the legacy stack: the readers listed are the hub's (started by the headset
 * and by connecting) and the paired ones, each coming, changing and going as its own state.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyCardreadersTest {
  private val application = RuntimeEnvironment.getApplication()
  private val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
  private val listeners = GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
    .provideRealCardReaderListeners(GlobalCardReaderModule(), AndroidMainThreadEnforcer)
  private val paired = RxSharedPreferences.create(application.getSharedPreferences("device", Context.MODE_PRIVATE))
    .getGsonGeneric("saved-cardreaders", Gson(), emptyMap(), object : TypeToken<Map<String, SavedCardReader>>() {})
  private val stored = StoredCardReaders(CardReaderMessages(Res.RealRes(application.resources)), paired)
  private val r12 = BleCardreaderIdentifier("00:11:22:33:44:55", "Square Reader 4455")
  private var nextId = 1
  private val unpaired = mutableListOf<String>()

  /** Makes readers as the app's factory does: each one in the hub until it is destroyed. */
  private val factory = object : CardReaderFactory {
    override fun initialize(
      cardReaderContextParent: CardReaderContextParent,
      initParameters: CardreaderInitParameters
    ) = Unit

    override fun forAudio() = attach(ConnectionType.AUDIO, null, null, ReaderType.R6)

    override fun forBleAutoConnect(wirelessConnection: WirelessConnection) {
      attach(ConnectionType.BLE, wirelessConnection.address, wirelessConnection.name, ReaderType.R12)
    }

    override fun destroy(cardReaderId: CardReaderId) = hub.removeCardReader(hub.getCardReader(cardReaderId)!!)
  }

  private fun attach(type: ConnectionType, address: String?, name: String?, readerType: ReaderType): CardReaderId {
    val info = CardReaderInfo(CardReaderId(nextId++), type, address, name).apply { this.readerType = readerType }
    val reader = object : CardReader by allMethodsThrowUnsupportedOperation() {
      override val id = info.cardReaderId
      override val cardReaderInfo = info
      override fun forget() = factory.destroy(id)
    }
    hub.addCardReader(CardReaderContext(info.cardReaderId, reader, info, allMethodsThrowUnsupportedOperation(),
      object : CardReaderContext.GraphInitializer {}))
    return info.cardReaderId
  }

  private val features = object : Features {
    override fun isEnabled(feature: Feature) = feature == Feature.USE_R12
    override fun enabled(feature: Feature): Observable<Boolean> = Observable.just(isEnabled(feature))
    override fun getIndexedFeatures(): Set<Feature> = emptySet()
  }

  private val bluetooth = object : BluetoothUtils by allMethodsThrowUnsupportedOperation() {
    override fun supportsBle() = true
    override fun isEnabled() = true
    override fun hasPermission() = true
    override fun unpairDevice(macAddress: String) {
      unpaired += macAddress
    }

    override fun asWirelessConnection(name: String, address: String) = object : WirelessConnection {
      override val name = name
      override val address = address
      override val bluetoothDevice: BluetoothDevice get() = throw UnsupportedOperationException()
    }
  }

  @Test fun listsTheReadersAsTheyComeChangeAndGo() {
    stored.savedCardReaders.let { paired.set(it + (r12.address to savedR12())) }
    var headsetState = HeadsetConnectionState(connected = false, hasMicInput = false)
    val loader = RelinkerLibraryLoaderModule.bindRelinkerLoader(application, Crashnado.ToolsCrashnado()) {}
    val dispatcher = HeadsetStateDispatcher({ headsetState }, loader, listeners, factory, BadBus(), features)
    val autoConnecting = mutableListOf<Boolean>()
    val cardreaders = legacyCardreaders(factory, dispatcher, object : Headset {
      override val headsetConnectionState get() = headsetState
      override fun initialize() = Unit
    }, allMethodsThrowUnsupportedOperation(), loader, autoConnecting)
    val states = cardreaders.cardreadersState.test()

    cardreaders.initialize(params)
    assertTrue(cardreaders.isInitialized)
    assertEquals(listOf(true), autoConnecting)
    // The paired reader is looked for while Bluetooth is on.
    assertEquals(CardreaderAdded(Cardreader.Disconnected.Searching(r12)), states.values().last().updateReason)

    // A reader plugged into the headset jack comes in as a connected chip reader.
    headsetState = HeadsetConnectionState(connected = true, hasMicInput = true)
    dispatcher.onHeadsetConnectionChanged(headsetState)
    val audio = (states.values().last().updateReason as CardreaderAdded).addedCardreader
    assertEquals(AudioCardreaderIdentifier(R6_NAME), audio.identifier)
    assertEquals(CardreaderType.R6, (audio as Cardreader.Connected.ConnectedSmart).type)

    // Connecting the paired reader turns it from searched for into connected.
    val pairing = (cardreaders.connect(r12) as BtOperationResult.Success).results.test()
    val connected = states.values().last().updateReason as CardreaderUpdated
    assertTrue(connected.newState is Cardreader.Connected.ConnectedSmart)
    assertTrue(WhatChanged.CONNECTION_STATE in connected.whatChanged)
    assertEquals(PairingState.Connected, pairing.values().last())
    assertEquals(2, states.values().last().allCardreaders.size)

    // Unplugged, the headset reader goes; forgotten, the paired reader goes and is unpaired.
    dispatcher.onHeadsetConnectionChanged(HeadsetConnectionState(connected = false, hasMicInput = false))
    assertEquals(CardreaderRemoved(audio), states.values().last().updateReason)
    cardreaders.forget(r12)
    assertEquals(r12, (states.values().last().updateReason as CardreaderRemoved).removedCardreader.identifier)
    assertEquals(emptyList<Cardreader>(), states.values().last().allCardreaders.toList())
    assertEquals(listOf(r12.address), unpaired)
    assertEquals(emptyMap<String, SavedCardReader>(), stored.savedCardReaders)

    cardreaders.destroy()
    assertEquals(listOf(true, false), autoConnecting)
  }

  @Test fun listsTheStandInReaderPluggedIntoTheHeadsetJack() {
    lateinit var reader: SimulatedReader
    reader = SimulatedReader(connector = {
      AudioConnector(jack, audioBackends(reader.loggerFactory), reader.loggerFactory.create("AudioConnector", it))
    })
    reader.use { standInTest(it) }
  }

  private fun standInTest(reader: SimulatedReader) {
    val factory = RealCardReaderFactory(hub)
    lateinit var headset: RealHeadset
    val dispatcher = HeadsetStateDispatcher({ headset.headsetConnectionState }, reader.libraryLoader, listeners,
      factory, BadBus(), features)
    headset = RealHeadset(jack, dispatcher)
    val parent = object : CardReaderContextParent {
      override fun realCardReaderListeners() = listeners
      override fun magSwipeFailureFilter() = MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory.newInstance()
      override fun mainDispatcher() = Dispatchers.Main
      override fun mainThread() = AndroidMainThread.create()
      override fun provideTmnTimings() = object : TmnTimings {
        override fun start() = Unit
        override fun params(connectionIntervalMillis: Int, mtu: Int) = Unit
        override fun tapped() = Unit
        override fun event(what: What) = Unit
        override fun complete(transactionId: String) = Unit
      }
      override fun cardreaderWorkflowRunnerFactory() = RealCardreaderWorkflowRunnerFactory(reader.workflowFactory)
    }
    val cardreaders = legacyCardreaders(factory, dispatcher, headset, parent, reader.libraryLoader, mutableListOf())
    val states = cardreaders.cardreadersState.test()
    cardreaders.initialize(params)
    assertEquals(emptyList<Cardreader>(), states.values().last().allCardreaders.toList())

    // The stand-in reader, plugged into the jack, comes in once it has told who it is.
    plug(1)
    val standIn = awaitMain("the reader plugged in") {
      states.values().last().allCardreaders.filterIsInstance<Cardreader.Connected.ConnectedSmart>()
        .singleOrNull()?.takeIf { !it.serialNumber.isNullOrEmpty() }
    }
    assertEquals(AudioCardreaderIdentifier(R6_NAME), standIn.identifier)
    assertEquals(CardreaderType.R6, standIn.type)
    assertTrue(hub.getCardReader(CardReaderId(standIn.cardreaderConnectionId.id))!!.cardReaderInfo.isConnected)

    // Unplugged, it goes.
    plug(0)
    awaitMain("the reader unplugged") { states.values().last().updateReason as? CardreaderRemoved }
    assertEquals(emptyList<Cardreader>(), states.values().last().allCardreaders.toList())
    cardreaders.destroy()
  }

  private val jack = AndroidHeadsetConnectionListener(application)

  private fun plug(state: Int) = application.sendStickyBroadcast(
    Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state).putExtra("microphone", state)
  )

  /** The audio link of the jack; the stand-in reader needs no samples, so none are recorded or played. */
  private fun audioBackends(loggerFactory: StateLoggerFactory) = AudioBackendWorkflowFactory(
    object : SquarewaveLibraryFactory {
      override fun createSquarewave(
        messenger: SingleCardreaderMessenger,
        cardreaderConnectionId: CardreaderConnectionId,
        readerTypeProvider: ReaderTypeProvider
      ) = object : SquarewaveLibrary {
        override val recorder = object : Recorder by allMethodsThrowUnsupportedOperation() {
          override fun start() = Unit
          override fun stop() = Unit
        }
        override val eventDataListener = allMethodsThrowUnsupportedOperation<EventDataListener>()
      }
    },
    loggerFactory,
    object : CardreadersLifecycleListener { override fun isResumed() = Observable.just(true) },
    object : AudioPlayer by allMethodsThrowUnsupportedOperation() {
      override fun onTransmissionComplete() = Observable.never<Unit>()
      override fun reset() = Unit
    },
    object : VolumeControl by allMethodsThrowUnsupportedOperation() {
      override fun setInitialAudioState() = Unit
      override fun setVolume(readerActive: Boolean) = Unit
    },
    { 44_100 }, { 44_100 }, { it.run() }
  )

  private val params = CardreaderInitParameters({ emptyList() }, 5812, 840, null, true, true, true)

  private fun legacyCardreaders(
    factory: CardReaderFactory,
    dispatcher: HeadsetStateDispatcher,
    headset: Headset,
    parent: CardReaderContextParent,
    loader: LibraryLoader,
    autoConnecting: MutableList<Boolean>
  ): LegacyCardreaders {
    val remote = BranRemoteCardReader(null, CardReaderInfo(CardReaderId(0), ConnectionType.RPC, null, null), CardReaderId(0))
    val oracle = RealCardReaderOracle(hub, FirmwareUpdateDispatcher(AndroidMainThreadEnforcer), allMethodsThrowUnsupportedOperation(),
      remote, stored, listeners, allMethodsThrowUnsupportedOperation(), Schedulers.trampoline())
    oracle.initialize()
    return LegacyCardreaders(
      oracle, hub, factory, bluetooth, object : BleScanner by allMethodsThrowUnsupportedOperation() { override fun stopSearch() = Unit }, listeners, features,
      startedMinesweeper, CardReaderPauseAndResumer(),
      LegacyCardReaderInitializer(
        object : BleAutoConnector {
          override fun initialize() { autoConnecting += true }
          override fun destroy() { autoConnecting += false }
        },
        loader, startedMinesweeper, factory, headset, dispatcher,
        features, listeners, com.squareup.log.ReaderEventLogger(null, null, null, null, null, null, null, null, null, null, null),
        parent
      ),
      object : CardreadersLifecycleListener { override fun isResumed() = Observable.just(true) },
      DippedCardTracker(hub, listeners), remote,
      object : BluetoothStatusStream { override fun isEnabled() = Observable.just(true) },
      Schedulers.trampoline(), stored
    )
  }

  private fun savedR12() = SavedCardReader.Builder().name(r12.name).serialNumberLast4("4455")
    .macAddress(r12.address).build()

  private val startedMinesweeper = object : MsFactory {
    override val isInitialized = true
    override val minesweeper: Minesweeper = NoopMinesweeper
    override fun initialize() = Unit
  }
}
