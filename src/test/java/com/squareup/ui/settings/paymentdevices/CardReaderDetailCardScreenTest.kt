package com.squareup.ui.settings.paymentdevices

import com.squareup.container.ContainerTreeKey
import com.squareup.util.Device
import com.squareup.ui.component.ComponentFactory
import com.squareup.ui.component.ComponentFactoryComponent
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.api.ApiReaderSettingsController
import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher
import com.squareup.dagger.addAsScopeService
import com.squareup.log.ReaderEventLogger
import com.squareup.sdk.reader.api.R
import com.squareup.settings.getGsonGeneric
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages
import com.squareup.util.Res
import com.squareup.util.RxWatchdog
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope

/** The reader settings' detail of a reader: what it shows, and forgetting a paired reader. */
@RunWith(RobolectricTestRunner::class)
class CardReaderDetailCardScreenTest {
  /** A service the screen is handed and this job doesn't use: a proxy, or a bare instance of a class. */
  private inline fun <reified T> unused(): T {
    if (T::class.java.isInterface) {
      return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
      } as T
    }
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return T::class.java.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java))
  }

  @Test fun aPairedReaderShowsItsNameAndSerialAndForgettingItDropsItAndGoesBackToTheList() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val res = Res.RealRes(activity.resources)
    val saved = RxSharedPreferences.create(activity.getSharedPreferences("device", Context.MODE_PRIVATE))
        .getGsonGeneric("saved-cardreaders", Gson(), emptyMap(), object : TypeToken<Map<String, SavedCardReader>>() {})
    saved.set(mapOf("AA:BB" to SavedCardReader.Builder().name("Square Reader 1A2B").serialNumberLast4("1A2B").macAddress("AA:BB").build()))
    val stored = StoredCardReaders(CardReaderMessages(res), saved)
    val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
    val oracle = RealCardReaderOracle(hub, FirmwareUpdateDispatcher(unused()), unused(),
        BranRemoteCardReader(null, CardReaderInfo(CardReaderId(0), ConnectionType.RPC, null, null), CardReaderId(0)),
        stored, unused(), unused(), Schedulers.trampoline()).apply { initialize() }
    val timer = TestScheduler()
    val flow = Flow(History.emptyBuilder().push(CardReadersCardScreen).push(CardReaderDetailCardScreen("AA:BB")).build()) { it }
        .apply { setDispatcher { _, callback -> callback.onTraversalCompleted() } }
    val presenter = CardReaderDetailCardScreen.Presenter(
        unused<ApiReaderSettingsController>(), unused(), hub, oracle, res, unused<ReaderEventLogger>(),
        DetailDelegate(CardReaderMessages(res), res), stored, flow,
        RxWatchdog(timer, AndroidMainThreadEnforcer))
    val component = object : CardReaderDetailCardScreen.Component {
      override fun inject(view: CardReaderDetailCardView) { view.presenter = presenter }
    }
    val scope = CardReaderDetailCardScreen("AA:BB").buildScope(MortarScope.buildRootScope().addAsScopeService(object : ComponentFactoryComponent {
      override fun componentFactory() = object : ComponentFactory {
        override fun createComponent(parentScope: MortarScope, path: ContainerTreeKey): Any? = null
      }
      override fun device(): Device = error("unused")
    }).build("root"))
        .addAsScopeService(component).build("detail")
    val view = LayoutInflater.from(scope.createContext(activity)).inflate(R.layout.card_reader_detail_card_view, null)
    activity.setContentView(view)

    assertEquals("Square Reader 1A2B", view.findViewById<TextView>(R.id.card_reader_detail_title)!!.text.toString())
    assertTrue(view.findViewById<TextView>(R.id.card_reader_detail_lines)!!.text.contains("1A2B"))

    view.findViewById<android.view.View>(R.id.card_reader_detail_forget)!!.performClick()
    assertTrue(stored.savedCardReaders.isEmpty())
    assertTrue(flow.history.top<Any>() is CardReaderDetailCardScreen)
    timer.advanceTimeBy(CardReaderDetailCardScreen.FORGET_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    assertEquals(CardReadersCardScreen, flow.history.top<Any>())
  }
}
