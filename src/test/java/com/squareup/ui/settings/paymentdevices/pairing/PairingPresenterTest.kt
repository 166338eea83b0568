/*
 * Drives `PairingPresenter` through its R12 pairing view. Each `startSearch` creates and records a
 * new `PublishSubject`, so the size of `searches` counts searches started. `find` pushes one
 * discovered device into the latest search. The `Cardreaders` proxy records the address of each
 * `connect` call and answers with a Connecting then Connected sequence. Bluetooth state is read
 * from `bluetoothOn` and changed by passing state intents to the real `BluetoothStatusReceiver`.
 * The view is built last because it needs the presenter. `find` relies on a search having already
 * started by the time the view is set up, since `last()` throws on an empty list.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveredDevice
import com.squareup.btscan.DiscoveredDevices
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.ble.BleScanner
import com.squareup.cardreader.ble.BluetoothStatusReceiver
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.PairingState
import com.squareup.dagger.addAsScopeService
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.sdk.reader.api.R
import com.squareup.thread.AndroidMainThread
import com.squareup.ui.settings.paymentdevices.PairingConfirmationScreen
import com.squareup.ui.settings.paymentdevices.TutorialPopup.ButtonTap
import com.squareup.util.Res
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope

/**
 * The R12 pairing lists the readers its search finds; the one the seller picks and confirms is
 * paired and the screen closes. A wrong reader starts the search again; Bluetooth off stops it.
 */
@RunWith(RobolectricTestRunner::class)
class PairingPresenterTest {
  /**
   * The activity is set up when the test instance is created, so every field below shares it.
   */
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val res = Res.RealRes(activity.resources)
  private var searches = mutableListOf<PublishSubject<DiscoveredDevices>>()
  private val connected = mutableListOf<String>()
  private var bluetoothOn = true
  /**
   * `isEnabled` reads the mutable flag, so flipping `bluetoothOn` changes what every later check
   * sees.
   */
  private val bluetooth = proxy<BluetoothUtils> { name -> if (name == "isEnabled") bluetoothOn else null }
  /**
   * Each search returns success with a fresh subject; the timeout is ignored, so a search only
   * ends when the test stops feeding it.
   */
  private val scanner = object : BleScanner {
    override fun startSearch(timeoutMillis: Int) =
      BtOperationResult.Success(PublishSubject.create<DiscoveredDevices>().also { searches += it } as Observable<DiscoveredDevices>)
    override fun stopSearch() = Unit
    override fun onScanResult(result: com.squareup.btscan.BleScanResult) = Unit
    override fun onScanFailed(errorCode: Int) = Unit
  }
  /**
   * Only `connect` does anything here; every other call returns null.
   */
  private val cardreaders = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Cardreaders::class.java)) { _, m, args ->
    if (m.name == "connect") {
      connected += (args[0] as BleCardreaderIdentifier).address
      BtOperationResult.Success(Observable.just(PairingState.Connecting, PairingState.Connected))
    } else null
  } as Cardreaders
  /**
   * The receiver gets the same Bluetooth proxy, so its checks agree with `bluetoothOn`.
   */
  private val receiver = BluetoothStatusReceiver(quiet(), bluetooth)
  /**
   * The runner is real, so `wasPaired` reports what the presenter told it after a confirmation.
   */
  private val runner = PairingScope.Runner()
  /**
   * Closing the pairing screen should leave "settings" on top; traversals complete immediately.
   */
  private val flow = Flow(History.emptyBuilder().push("settings").push(ReaderSdkR12PairingScreen).build()) { it }
      .apply { setDispatcher { _, callback -> callback.onTraversalCompleted() } }
  private val presenter = PairingPresenter(
      bluetooth, scanner, receiver, cardreaders, quiet(), CardReaderMessages(res), quiet(), quiet(), res, quiet(),
      runner, quiet(), AndroidMainThread.create(), false, ReaderType.R12, ActivityVisibilityPresenter(), quiet(), flow
  )
  private val view = run {
    val scope = MortarScope.buildRootScope().addAsScopeService(object : ReaderSdkR12PairingScreen.Component {
      override fun inject(view: PairingView) {
        view.presenter = presenter
        view.cardReaderMessages = CardReaderMessages(res)
      }
      // Returns the same presenter that the view is injected with.
      override fun pairingPresenter() = presenter
    }).build("pairing")
    LayoutInflater.from(scope.createContext(activity)).inflate(R.layout.pairing_view, null)
        .also { activity.setContentView(it) }
  }

  private fun find(name: String) {
    // One device at address "00:11" with the given name; that address is what `connect` must later
    // receive.
    searches.last().onNext(DiscoveredDevices(listOf(DiscoveredDevice("00:11", name, 2))))
    // Idling lets the main-thread handling of the discovery reach the list before the rows are
    // read.
    ShadowLooper.idleMainLooper()
  }

  private fun rows() = view.findViewById<LinearLayout>(R.id.pairing_list)!!

  @Test fun confirmedReaderIsPairedAndTheScreenCloses() {
    find("R12 Reader 4321")
    // The expected row text is the full name followed again by its trailing "4321".
    assertEquals("R12 Reader 4321 4321", (rows().getChildAt(0) as TextView).text.toString())
    rows().getChildAt(0).performClick()
    ShadowLooper.idleMainLooper()
    // The confirmation screen is pushed onto the history; its private `title` field is read
    // through reflection to check the prompt text.
    assertEquals("Pair R12 Reader 4321 4321?", flow.history.top<PairingConfirmationScreen>().let {
      it.javaClass.getDeclaredField("title").apply { isAccessible = true }.get(it)
    })

    // The primary button confirms the pick: the address is connected, the runner marks it paired,
    // and the history returns to "settings".
    presenter.onConfirmationPopupButtonTap(ButtonTap.PRIMARY)
    ShadowLooper.idleMainLooper()
    assertEquals(listOf("00:11"), connected)
    assertTrue(runner.wasPaired("00:11"))
    assertEquals("settings", flow.history.top<Any>())
  }

  @Test fun wrongReaderSearchesAgainAndBluetoothOffStops() {
    find("R12 Reader 4321")
    rows().getChildAt(0).performClick()
    // The secondary button rejects the reader: nothing is connected, a second search starts, and
    // the pairing screen stays on top.
    presenter.onConfirmationPopupButtonTap(ButtonTap.SECONDARY)
    ShadowLooper.idleMainLooper()
    assertEquals(2, searches.size)
    assertEquals(ReaderSdkR12PairingScreen, flow.history.top<Any>())

    bluetoothOn = false
    // The flag is set false before the intent arrives, so the receiver's check agrees that
    // Bluetooth is off; the status line then shows the Bluetooth-off message.
    receiver.onReceive(activity, Intent().putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
    assertEquals(activity.getString(R.string.card_readers_bluetooth_off), view.findViewById<TextView>(R.id.pairing_status)!!.text.toString())
    bluetoothOn = true
    // Turning Bluetooth back on starts a third search, and no reader has been connected along the
    // way.
    receiver.onReceive(activity, Intent().putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
    assertEquals(3, searches.size)
    assertTrue(connected.isEmpty())
  }

  /**
   * Answers each call by method name alone; arguments are ignored.
   */
  private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

  /**
   * Interfaces get a proxy that answers null everywhere; classes are allocated without a
   * constructor.
   */
  private inline fun <reified T> quiet(): T {
    if (T::class.java.isInterface) return proxy { null }
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }
}
