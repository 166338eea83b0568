/*
 * Connects a legacy BLE card reader through BleBackendListenerV2 with the native reader library
 * loaded. Connection states are fed by hand into a relay that a stub state machine exposes. Reader
 * messages pass through a RealCardreaderMessenger bound to the main looper, and the outputs are
 * collected in a list. Listener, logger and factory interfaces are dynamic proxies that log each
 * call and its arguments into one shared list. The test waits for the reader to report ready, then
 * has the reader end the link, and checks the order of teardown and auto-reconnect and the
 * reconnect mode that gets logged.
 */
package com.squareup.cardreader

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Handler
import android.os.Looper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady
import com.squareup.cardreader.ble.BleBackendLegacy
import com.squareup.cardreader.ble.BleBackendListenerV2
import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.cardreader.ble.ConnectionState
import com.squareup.cardreader.ble.DeviceInfo
import com.squareup.cardreader.ble.R12State
import com.squareup.cardreader.ble.ReconnectMode
import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough
import com.squareup.cardreader.lcr.BleBackendNativePassthrough
import com.squareup.cardreader.lcr.CardreaderNativePassthrough
import com.squareup.cardreader.lcr.CoredumpFeatureNativePassthrough
import com.squareup.cardreader.lcr.EcrFeatureNativePassthrough
import com.squareup.cardreader.lcr.EventlogFeatureNativePassthrough
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativePassthrough
import com.squareup.cardreader.lcr.LogNativePassthrough
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough
import com.squareup.cardreader.lcr.PowerFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureSessionFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureTouchFeatureNativePassthrough
import com.squareup.cardreader.lcr.SystemFeatureNativePassthrough
import com.squareup.cardreader.lcr.TamperFeatureNativePassthrough
import com.squareup.cardreader.lcr.TimerNativePassthrough
import com.squareup.cardreader.lcr.UserInteractionFeatureNativePassthrough
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.crashnado.Crashnado
import com.squareup.http.Server
import com.squareup.ms.Minesweeper
import com.squareup.ms.MsFactory
import com.squareup.ms.NoopMinesweeper
import com.squareup.ms.NoopMinesweeperTicket
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.util.allMethodsThrowUnsupportedOperation
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A legacy BLE reader on the simulated reader: the BLE link connects, the reader comes up in the
 * reader library, and when the reader drops the link the legacy reader goes and is asked back.
 */
@RunWith(RobolectricTestRunner::class)
class BleBackendListenerV2Test {
  /**
   * Serves as both messenger handlers and the feature holder's handler, so reader work is queued
   * on the main looper that await idles.
   */
  private val main = Handler(Looper.getMainLooper())
  private val outputs = mutableListOf<ReaderOutput>()
  /**
   * Every proxied call from all recorders, as method name and arguments in call order.
   */
  private val calls = mutableListOf<Pair<String, List<Any?>>>()
  /**
   * The test pushes connection states here, and the stub state machine hands this relay to the
   * listener as its connection events.
   */
  private val connectionState = BehaviorRelay.create<ConnectionState>()

  @Test fun readerConnectsComesUpAndIsAskedBackWhenItDropsTheLink() {
    // Loads the native reader library before any passthrough is created or used.
    RelinkerLibraryLoaderModule.bindRelinkerLoader(
      RuntimeEnvironment.getApplication(), Crashnado.ToolsCrashnado()
    ) {}.load()
    // Each reader feature is backed by its native passthrough, the legacy delegate provider comes
    // from allMethodsThrowUnsupportedOperation, and the minesweeper factory reports itself not
    // initialised.
    val features = FeatureHolderFactory(
      false, "installation", NoopMinesweeperTicket, { allMethodsThrowUnsupportedOperation<LegacyDelegateProvider>() },
      CardreaderNativePassthrough(), SystemFeatureNativePassthrough(),
      TamperFeatureNativePassthrough(), FirmwareUpdateFeatureNativePassthrough(),
      CoredumpFeatureNativePassthrough(), PowerFeatureNativePassthrough(),
      EventlogFeatureNativePassthrough(), PaymentFeatureNativePassthrough(),
      SecureSessionFeatureNativePassthrough(), SecureTouchFeatureNativePassthrough(),
      UserInteractionFeatureNativePassthrough(), BleBackendNativePassthrough(),
      AudioBackendNativePassthrough(), TimerNativePassthrough(), EcrFeatureNativePassthrough(),
      LogNativePassthrough(), notStartedMinesweeper, SecureSessionRevocationState(), main,
      Server("http://127.0.0.1", false)
    )
    // The same main handler serves both thread arguments, and the third argument is a recording
    // proxy of whatever listener type the messenger takes.
    val messenger = RealCardreaderMessenger(main, main, recorder(), features)
    val address = "00:11:22:33:44:55"
    // Narrows the messenger to one reader, identified by connection id 1 and the BLE address.
    val single = messenger.asSingleCardreaderMessenger(
      CardreaderConnectionId(1, BleCardreaderIdentifier(address, "Reader"))
    )
    // Reader outputs collected here are what await polls for OnReaderReady.
    single.responses.subscribe { outputs += it }

    val listeners = RealCardReaderListeners(AndroidMainThreadEnforcer)
    listeners.addBlePairingListener(recorder<BlePairingListener>())
    listeners.setReaderEventLogger(recorder<ReaderEventLogger>())
    // Gets a BluetoothDevice for the same address from the Robolectric Bluetooth adapter.
    val device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)
      .adapter.getRemoteDevice(address)
    val connection = object : WirelessConnection {
      override val name = "Reader"
      override val address = address
      override val bluetoothDevice: BluetoothDevice = device
    }
    // Only these two methods are answered here; every other BluetoothUtils call is delegated to
    // the object from allMethodsThrowUnsupportedOperation.
    val bluetooth = object : BluetoothUtils by allMethodsThrowUnsupportedOperation() {
      override fun isEnabled() = true
      override fun isConnectedBle(device: BluetoothDevice) = false
    }
    val backend = BleBackendLegacy(single)
    // Reader id 7 is the one expected in the destroy call, and the factory is a recorder, so
    // forBleAutoConnect shows up in calls.
    val listener = BleBackendListenerV2(
      stateMachine, backend, listeners, connection, recorder<CardReaderFactory>(), CardReaderId(7),
      bluetooth, true, RealCardReaderHub(AndroidMainThreadEnforcer)
    )
    // The backend and the listener refer to each other, so this back link can only be set once
    // both exist.
    backend.listener = listener

    listener.connect()
    // Connecting comes before Connected, the order in which the listener sees the link come up.
    connectionState.accept(ConnectionState.Connecting(true))
    connectionState.accept(ConnectionState.Connected(byteArrayOf(1, 2, 3)))
    // Returns once the looper has delivered OnReaderReady, or fails after five seconds.
    await { outputs.firstOrNull { it is OnReaderReady } }
    // Exactly one pairing success is recorded, and its only argument is the connection.
    assertEquals(listOf(connection), calls.single { it.first == "onPairingSuccess" }.second)

    // The reader ends the link on its own: the reader goes, and it is asked to come back.
    connectionState.accept(ConnectionState.Disconnected(false, disconnectStatus = 8))
    // destroy for reader 7 must come before forBleAutoConnect for the same connection, with no
    // other calls of either name.
    assertEquals(
      listOf("destroy" to listOf(CardReaderId(7)), "forBleAutoConnect" to listOf(connection)),
      calls.filter { it.first == "destroy" || it.first == "forBleAutoConnect" }
    )
    // The fifth argument of the single disconnect log call is the reconnect mode.
    assertEquals(
      ReconnectMode(null, true),
      calls.single { it.first == "logBleDisconnectedEvent" }.second[4]
    )
  }

  /**
   * Declared after the test, but as a property it is built when the class is constructed, after
   * connectionState, which it reads.
   */
  private val stateMachine = object : StateMachineV2 {
    override val events = object : ConnectionEvents {
      override val connectionState = this@BleBackendListenerV2Test.connectionState
      override val data = BehaviorRelay.create<ByteArray>()
      override val mtu = BehaviorRelay.create<Int>()
      override val loggingState = BehaviorRelay.create<R12State>()
      override val deviceInfo = BehaviorRelay.create<DeviceInfo>()
      override val rssi = BehaviorRelay.create<Int>()
      override val connectionInterval = BehaviorRelay.create<Int>()
    }

    override fun connect() = Unit
    override fun disconnect() = Unit
    override fun writeData(data: ByteArray) = Unit
    // Fixed answers for ack-vector and MTU reads, each emitted at once.
    override fun readAckVector() = Single.just(0)
    override fun readMtu() = Single.just(185)
    override fun forgetBond() = Unit
  }

  private val notStartedMinesweeper = object : MsFactory {
    override val isInitialized = false
    override val minesweeper: Minesweeper = NoopMinesweeper
    override fun initialize() = Unit
  }

  /** A listener of any interface that writes down each call with its arguments. */
  private inline fun <reified T : Any> recorder(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
      calls += method.name to (args?.toList() ?: emptyList())
      // Every call answers null, which suits void and object returns; a method returning a
      // primitive would throw on that null.
      null
    } as T

  /** Runs the main looper, where the reader's answers arrive, until [found] finds something. */
  private fun <T : Any> await(found: () -> T?): T {
    // The wait is bounded by wall-clock time, five seconds, because looper time does not advance
    // on its own here.
    val deadline = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      found()?.let { return it }
      // Pauses between polls instead of spinning.
      Thread.sleep(5)
    }
    // The failure message prints the outputs and calls gathered so far.
    fail("not found in $outputs / $calls")
    // fail always throws; this line only gives the function the Nothing type its return needs.
    throw AssertionError()
  }
}
