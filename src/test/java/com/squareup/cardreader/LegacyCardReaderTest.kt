/*
 * Drives one simulated BLE reader from start to finish. After the native library loads, a
 * messenger built over the feature factory receives the lifecycle and initialization messages.
 * Once it reports the reader ready, a legacy payment feature, a payment processor and a local
 * reader are wired on top and handed to the hub. The test then starts a payment of 100, waits for
 * the authorization request, sends back approval bytes and checks that completion reaches the
 * listeners. The shared `outputs` and `calls` lists collect everything the messenger and the
 * recording proxies report. Any check that depends on a reader answer must poll them through
 * `await`, which idles the main looper.
 */
package com.squareup.cardreader

import android.os.Handler
import android.os.Looper
import com.squareup.analytics.Analytics
import com.squareup.cardreader.CardReaderHub.CardReaderAttachListener
import com.squareup.cardreader.CardReaderSwig.InternalPaymentListener
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.InitializeBleBackend
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.InitializePaymentFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough
import com.squareup.cardreader.lcr.BleBackendNativePassthrough
import com.squareup.cardreader.lcr.CardreaderNativePassthrough
import com.squareup.cardreader.lcr.CoredumpFeatureNativePassthrough
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.cardreader.lcr.EcrFeatureNativePassthrough
import com.squareup.cardreader.lcr.EventlogFeatureNativePassthrough
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativePassthrough
import com.squareup.cardreader.lcr.LogNativePassthrough
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough
import com.squareup.cardreader.lcr.PowerFeatureNativePassthrough
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_payment_t
import com.squareup.cardreader.lcr.SecureSessionFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureTouchFeatureNativePassthrough
import com.squareup.cardreader.lcr.SystemFeatureNativePassthrough
import com.squareup.cardreader.lcr.TamperFeatureNativePassthrough
import com.squareup.cardreader.lcr.TimerNativePassthrough
import com.squareup.cardreader.lcr.UserInteractionFeatureNativePassthrough
import com.squareup.cardreader.lcr.getDummyPointer
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.crashnado.Crashnado
import com.squareup.dipper.events.CardReaderConnectionEvent
import com.squareup.http.Server
import com.squareup.ms.Minesweeper
import com.squareup.ms.MsFactory
import com.squareup.ms.NoopMinesweeper
import com.squareup.ms.NoopMinesweeperTicket
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.tmn.TmnTimings
import com.squareup.util.allMethodsThrowUnsupportedOperation
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The legacy reader API on the simulated reader: the reader's features run in the messenger, the
 * legacy [CardReader] sends its requests there and hears back through the legacy payment feature.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyCardReaderTest {
  /**
   * One main-looper handler is passed as both handler arguments of the messenger and to the
   * feature factory. Reader work and its answers are therefore only run when `await` idles the
   * main looper.
   */
  private val main = Handler(Looper.getMainLooper())
  /**
   * Every message the messenger publishes on its responses, in arrival order. `await` prints this
   * list when it gives up.
   */
  private val outputs = mutableListOf<ReaderOutput>()
  /**
   * Each call seen by a recorder proxy or by the ResumesUpdates stub, stored as method name and
   * argument list. Lookups use firstOrNull by name, so if a method is called twice only its first
   * call is checked.
   */
  private val calls = mutableListOf<Pair<String, List<Any?>>>()

  @Test fun hubSeesTheReaderConnectAndTakesAChipPaymentThroughTheLegacyApi() {
    // The loader is bound to the Robolectric application and loaded before any passthrough below
    // is built.
    val loader = RelinkerLibraryLoaderModule.bindRelinkerLoader(
      RuntimeEnvironment.getApplication(), Crashnado.ToolsCrashnado()
    ) {}
    loader.load()

    // This is lateinit because the delegate provider must exist before the factory, while the
    // legacy feature needs listeners and a processor built further down. The provider reads it
    // only when a delegate is asked for, and a read before the assignment would throw.
    lateinit var legacyPayment: PaymentFeatureLegacy
    val delegates = object : LegacyDelegateProvider {
      override fun delegate(cardreaderIdentifier: com.squareup.cardreaders.CardreaderIdentifier) =
        legacyPayment
    }
    // Every native interface here is a real passthrough. The minesweeper factory reports itself as
    // not initialized, and the server points at localhost.
    val features = FeatureHolderFactory(
      false, "installation", NoopMinesweeperTicket, { delegates },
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
    // Responses are only collected from the moment of subscription, so the subscription comes
    // before the first message is sent.
    val messenger = RealCardreaderMessenger(main, main, recorder(), features)
    messenger.responses.subscribe { outputs += it.message }
    // The single connection that every payload of this test carries. Its address and name match
    // the CardReaderInfo built below.
    val connection = CardreaderConnectionId(1, BleCardreaderIdentifier("00:11:22:33:44:55", "Reader"))
    // Wraps an input with that connection and hands it to the messenger. The legacy dispatch below
    // also sends through here, so lifecycle and payment messages take one path.
    fun toReader(message: ReaderInput) = messenger.send(ReaderPayload(connection, message))

    // The reader connects over BLE and its features start, as the reader workflow starts them.
    toReader(CreateBleFeatures)
    toReader(InitializeBleBackend(listOf(1, 2, 3)))
    toReader(InitializeCardReaderFeature(InitializeType.Standard, false))
    // The payment feature is only initialized after OnReaderReady has arrived. `await` gives it up
    // to five seconds.
    awaitUntil { outputs.any { it is OnReaderReady } }
    toReader(InitializePaymentFeature(mcc = 5812, currencyCode = 840))

    // The legacy reader over it, in the hub.
    val listeners = RealCardReaderListeners(AndroidMainThreadEnforcer)
    // The EMV and payment completion listeners are recorders, so their callbacks land in `calls`.
    // That is where the assertions later find sendAuthorization and onPaymentApproved.
    listeners.setEmvListener(recorder())
    listeners.setPaymentCompletionListener(recorder())
    // Id 7 is the key the hub lookup uses later. The isInPayment flag on this same object is what
    // the payment assertions read.
    val info = CardReaderInfo(CardReaderId(7), CardReaderInfo.ConnectionType.BLE, "00:11:22:33:44:55", "Reader")
    // Forwards every legacy request straight into the messenger; forget does nothing.
    val dispatch = object : CardReaderDispatch {
      override fun send(message: ReaderInput) = toReader(message)
      override fun forget() = Unit
    }
    // The processor's ResumesUpdates stub records resumeUpdates, which the last assertion expects
    // to have happened by the time the payment is approved.
    val processor = PaymentProcessor(
      listeners, { dispatch }, info, MagSwipeFailureFilter.NeverFilterMagSwipeFailures(),
      object : ResumesUpdates {
        override fun resumeUpdates() {
          calls += "resumeUpdates" to emptyList()
        }
      }
    )
    // The legacy feature gets a dummy reader pointer, the native payment interface defined below
    // and a TmnTimings recorder.
    legacyPayment = PaymentFeatureLegacy(
      { CardReaderPointer(getDummyPointer()) }, info, listeners, noNativePayment,
      AndroidMainThread.create(), recorder<TmnTimings>(), allMethodsThrowUnsupportedOperation()
    )
    // The processor's internal listener fills three of the listener slots and the unset listener
    // fills the other. The executor lambda runs each runnable at once on the calling thread.
    legacyPayment.initializePayment(
      InternalPaymentListener(
        { runnable, _ -> runnable.run() }, processor.internalListener,
        UnsetCardReaderListeners.UNSET_LISTENER, processor.internalListener,
        processor.internalListener
      ),
      0, 0
    )
    // The reader the hub receives. Its initializer and its processor share the same info and
    // dispatch as everything above.
    val reader = LocalCardReader(info, CardReaderInitializer(info) { dispatch }, noFirmwareUpdates, processor)

    val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
    val attached = mutableListOf<CardReader>()
    // Collects each reader the hub announces as added; removals are ignored.
    hub.addCardReaderAttachListener(object : CardReaderAttachListener {
      override fun onCardReaderAdded(cardReader: CardReader) {
        attached += cardReader
      }

      override fun onCardReaderRemoved(cardReader: CardReader) = Unit
    })
    // The test observer subscribes before addCardReader, so the connected event is captured.
    val events = hub.cardReaderConnectionEvents().test()
    hub.addCardReader(CardReaderContext(info.cardReaderId, reader, info, dispatch, object : CardReaderContext.GraphInitializer {}))
    // These three checks run right after addCardReader without awaiting. Each expects exactly this
    // reader: in the attach listener, in the single connection event and in the first emission of
    // infos.
    assertEquals(listOf<CardReader>(reader), attached)
    assertSame(reader, (events.values().single() as CardReaderConnectionEvent.CardReaderConnected).cardReader)
    assertEquals(listOf(info), hub.cardReaderInfos().blockingFirst().toList())

    // A payment through the legacy API: the card is dipped, the reader asks for authorization,
    // the server's approval goes back and the payment completion listener hears of it.
    hub.getCardReader(CardReaderId(7))!!.startPayment(1_00, System.currentTimeMillis())
    assertTrue(info.isInPayment)
    // The authorization request reaches the recorded EMV listener only once the looper runs. Its
    // second argument is expected to be false.
    val authorization = await { calls.firstOrNull { it.first == "sendAuthorization" } }
    assertEquals(false, authorization.second[1])
    // These bytes are the server's answer, passed in through the local reader. The same four bytes
    // serve as the approval in PaymentFeatureV2Test.
    reader.processARPC(byteArrayOf(0x8A.toByte(), 2, '0'.code.toByte(), '0'.code.toByte()))
    val approved = await { calls.firstOrNull { it.first == "onPaymentApproved" } }
    // onPaymentApproved receives the same info object as its first argument and the approved
    // standard message as its third. By this point the info has left the payment state.
    assertSame(info, approved.second[0])
    assertEquals(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_APPROVED, approved.second[2])
    assertFalse(info.isInPayment)
    assertTrue(calls.any { it.first == "resumeUpdates" })
  }

  /**
   * A minesweeper factory that reports itself as not initialized and hands out the no-op
   * minesweeper.
   */
  private val notStartedMinesweeper = object : MsFactory {
    override val isInitialized = false
    override val minesweeper: Minesweeper = NoopMinesweeper
    override fun initialize() = Unit
  }

  /**
   * Delegates every method to a proxy that throws UnsupportedOperationException, except
   * payment_initialize, which returns a null payment pointer. Any other native payment call in
   * this test therefore throws.
   */
  private val noNativePayment = object : PaymentFeatureNativeInterface by allMethodsThrowUnsupportedOperation() {
    override fun payment_initialize(
      p_cardreader: SWIGTYPE_p_cr_cardreader_t?,
      p_callback_waiter: Any?,
      p_pos_features: Int,
      p_magswipe_feature: Int
    ): SWIGTYPE_p_cr_payment_t? = null
  }

  /**
   * Firmware updates do nothing: both responses and resets are ignored.
   */
  private val noFirmwareUpdates = object : FirmwareUpdater {
    override fun processFirmwareResponse(response: AssetUpdateResponse) = Unit
    override fun reset() = Unit
  }

  /** A listener of any interface that writes down each call with its arguments. */
  private inline fun <reified T : Any> recorder(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
      calls += method.name to (args?.toList() ?: emptyList())
      null
    } as T

  /** Runs the main looper, where the reader's answers arrive, until [found] finds something. */
  private fun <T : Any> await(found: () -> T?): T {
    // Polls for up to five seconds. Before each check it idles the main looper so posted answers
    // run, then sleeps 5 ms between tries.
    val deadline = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      found()?.let { return it }
      Thread.sleep(5)
    }
    // To Kotlin, fail is a void Java method, so the throw after it is what lets the function end
    // without returning a value.
    fail("not found in $outputs / $calls")
    throw AssertionError()
  }

  private fun awaitUntil(condition: () -> Boolean) {
    // Adapts a true/false condition to `await` by returning Unit for true and null for false.
    await { if (condition()) Unit else null }
  }
}
