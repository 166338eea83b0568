/*
 * Checks that the shim shows the simulated v2 reader to the legacy hub and lets a legacy payment
 * run on it. The shim is built over the hub and the legacy listener set, and the simulated reader
 * reaches it as its legacy delegate. The EMV and payment-completion listeners are recording
 * proxies that append to one shared call log. The test waits on the hub for a connected reader,
 * starts a payment on the legacy reader object, and waits for the authorization and approval calls
 * to appear in that log. Both the shim and the cardreaders are torn down in a finally block.
 */
package com.squareup.cardreaders.reverse

import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages
import com.squareup.util.Res
import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.cardreader.CardReaderHub.CardReaderAttachListener
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.EmvListener
import com.squareup.cardreader.GlobalCardReaderModule
import com.squareup.cardreader.GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
import com.squareup.cardreader.MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory
import com.squareup.cardreader.NoOpBluetoothUtils
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier
import com.squareup.cardreaders.SimulatedReader
import com.squareup.cardreaders.awaitMain
import com.squareup.settings.getGsonGeneric
import com.squareup.settings.server.Features
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.tmn.TmnTimings
import com.squareup.ui.settings.paymentdevices.StoredCardReaders
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The legacy reader API served from the v2 readers: the hub sees the simulated reader come up
 * through the shim, and a payment started on the legacy reader runs on the v2 reader, its results
 * coming back to the legacy listeners.
 */
@RunWith(RobolectricTestRunner::class)
class V2LegacyApiShimTest {
  /**
   * Shared log of every call made on any recorder proxy, as the method name paired with its
   * arguments. The waits below take the first entry with a given name.
   */
  private val calls = mutableListOf<Pair<String, List<Any?>>>()

  @Test fun hubSeesTheV2ReaderAndTakesALegacyPaymentOnIt() {
    val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
    // The EMV and payment-completion listeners are set to recorders right after creation, so
    // whatever the shim reports through them lands in calls.
    val listeners = GlobalCardReaderModule_ProvideRealCardReaderListenersFactory.provideRealCardReaderListeners(
      GlobalCardReaderModule(), AndroidMainThreadEnforcer
    )
    listeners.setEmvListener(recorder<EmvListener>())
    listeners.setPaymentCompletionListener(recorder<PaymentCompletionListener>())
    val application = RuntimeEnvironment.getApplication()
    // TmnTimings and Features are recorders too, so each of their methods answers false if it
    // returns a primitive boolean and null otherwise. Stored readers sit in a Gson-backed
    // preference whose default is an empty map.
    val shim = V2LegacyApiShim(
      hub, listeners, MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory.newInstance(), recorder<TmnTimings>(),
      AndroidMainThread.create(), recorder<Features>(),
      StoredCardReaders(
        CardReaderMessages(Res.RealRes(application.resources)),
        RxSharedPreferences.create(application.getSharedPreferences("device", Context.MODE_PRIVATE))
          .getGsonGeneric("saved-cardreaders", Gson(), emptyMap(), object : TypeToken<Map<String, SavedCardReader>>() {})
      ),
      NoOpBluetoothUtils(), FirmwareUpdateDispatcher(AndroidMainThreadEnforcer)
    )
    val attached = mutableListOf<com.squareup.cardreader.CardReader>()
    // Collects every reader the hub adds. The test later requires exactly one.
    hub.addCardReaderAttachListener(object : CardReaderAttachListener {
      override fun onCardReaderAdded(cardReader: com.squareup.cardreader.CardReader) {
        attached += cardReader
      }

      override fun onCardReaderRemoved(cardReader: com.squareup.cardreader.CardReader) = Unit
    })

    // The simulated reader gets the shim as its legacy delegate. shim.init receives the
    // cardreaders before initialize starts them.
    SimulatedReader(legacyDelegates = { shim }).use { reader ->
      val cardreaders = reader.cardreaders()
      shim.init(cardreaders)
      cardreaders.initialize(reader.initParameters)
      try {
        // Polls until the hub's current list holds a single reader and that reader reports
        // connected. An empty list or a reader that is still disconnected yields null, so the wait
        // goes on.
        val info: CardReaderInfo = awaitMain("the reader in the hub, connected") {
          hub.cardReaderInfos().blockingFirst().singleOrNull()?.takeIf { it.isConnected }
        }
        val legacyReader = attached.single()
        // The hub must return the same reader object for the info's id as the one the attach
        // listener received.
        assertSame(legacyReader, hub.getCardReader(info.cardReaderId))
        assertEquals(CardReaderInfo.ConnectionType.RPC, info.connectionType)
        assertEquals("Square Reader", info.readerName)
        assertTrue(info.hardwareSerialNumber!!.isNotEmpty())
        // The v2 reader's identifier leads to the legacy payment feature that its results go to.
        assertTrue(shim.delegate(InternalCardreaderIdentifier("Square Reader")) != null)

        // Starts the payment through the legacy API for an amount of 1_00 with the current time.
        legacyReader.startPayment(1_00, System.currentTimeMillis())
        assertTrue(info.isInPayment)
        // The authorization request arrives through the recorded EmvListener. Its second argument
        // is expected to be false.
        val authorization = awaitMain("the authorization request") {
          calls.firstOrNull { it.first == "sendAuthorization" }
        }
        assertEquals(false, authorization.second[1])
        // Sends tag 8A with length 2 and the value "00" as the server's answer, the same approving
        // response the v2 payment test uses.
        legacyReader.processARPC(byteArrayOf(0x8A.toByte(), 2, '0'.code.toByte(), '0'.code.toByte()))
        val approved = awaitMain("the card's approval") {
          calls.firstOrNull { it.first == "onPaymentApproved" }
        }
        // The approval carries the very CardReaderInfo seen in the hub and the standard approved
        // message. Afterwards the reader is no longer in a payment.
        assertSame(info, approved.second[0])
        assertEquals(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_APPROVED, approved.second[2])
        assertFalse(info.isInPayment)
      } finally {
        // Runs even when an assertion fails, tearing down the shim before the cardreaders it was
        // initialized with.
        shim.destroy()
        cardreaders.destroy()
      }
    }
  }

  /** A listener of any interface that writes down each call with its arguments. */
  private inline fun <reified T : Any> recorder(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
      calls += method.name to (args?.toList() ?: emptyList())
      // A proxy cannot hand null back for a primitive return type, so primitive boolean methods
      // answer false. Every other method gets null, which fits object and void returns.
      if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T
}
