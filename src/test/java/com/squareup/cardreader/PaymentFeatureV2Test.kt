/*
 * Exercises the V2 reader features directly, with no messenger in between. The timer, BLE backend
 * and cardreader feature are built and initialized by hand, and each sends its outputs through one
 * SendsToPos that appends to `outputs`. The chip test waits for the comms version and ready
 * outputs, then initializes the payment feature and starts an EMV purchase of 100. It checks the
 * authorization request and the amount it carries, then feeds back the approval and waits for an
 * approving completion. A second test covers how language preferences are parsed from raw bytes.
 */
package com.squareup.cardreader

import android.os.Handler
import android.os.Looper
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.InitializeBleBackend
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.InitializePaymentFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.ProcessARPC
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.StartEmvPaymentInteraction
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCardReaderFeatureInitialized
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.PaymentFeatureResult
import com.squareup.cardreader.ble.BleBackendV2
import com.squareup.cardreader.lcr.BleBackendNativePassthrough
import com.squareup.cardreader.lcr.CardreaderNativePassthrough
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreader.lcr.CrCommsVersionResult
import com.squareup.cardreader.lcr.CrPaymentResult
import com.squareup.cardreader.lcr.CrPaymentTransactionType
import com.squareup.cardreader.lcr.LogNativePassthrough
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough
import com.squareup.cardreader.lcr.TimerNativePassthrough
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.crashnado.Crashnado
import com.squareup.http.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentFeatureV2Test {
  /**
   * Every output that any feature sends, in order. `awaitOutput` and the ordering checks read it.
   */
  private val outputs = mutableListOf<ReaderOutput>()
  private val posSender = object : SendsToPos<ReaderOutput> {
    override fun sendResponseToPos(message: ReaderOutput) {
      outputs += message
    }
  }

  @Test fun chipPaymentOnTheReaderAsksForAuthorizationAndIsApprovedByTheServersAnswer() {
    val loader = RelinkerLibraryLoaderModule.bindRelinkerLoader(
      RuntimeEnvironment.getApplication(), Crashnado.ToolsCrashnado()
    ) {}
    loader.load()
    assertTrue(loader.isLoaded)

    // The timer posts to a main-looper handler, so its callbacks only run when `awaitOutput` idles
    // the looper.
    val timer = TimerApiV2(TimerNativePassthrough(), Handler(Looper.getMainLooper()))
    timer.initialize()
    val ble = BleBackendV2(posSender, BleBackendNativePassthrough())
    ble.handleMessage(InitializeBleBackend(listOf(1, 2, 3)), Unit)
    val cardreader = CardReaderFeatureV2(
      posSender, timer, ble, CardreaderNativePassthrough(), LogNativePassthrough(), "installation",
      Server("http://127.0.0.1", false)
    )
    // Initialization returns OnCardReaderFeatureInitialized synchronously. The comms version and
    // ready outputs arrive later through the sender.
    assertEquals(
      OnCardReaderFeatureInitialized,
      cardreader.handleMessage(InitializeCardReaderFeature(InitializeType.Standard, false), Unit)
    )
    val version = awaitOutput<OnCommsVersionAcquired>()
    assertEquals(CrCommsVersionResult.CR_CARDREADER_COMMS_VERSION_RESULT_OK, version.resultValue)
    assertEquals(CrCardreaderType.CR_CARDREADER_READER_TYPE_R12, awaitOutput<OnReaderReady>().readerType)

    // The delegate provider returns no delegate, so the V2 payment feature works on its own.
    val payment = PaymentFeatureV2(posSender, cardreader, object : SingleReaderLegacyDelegateProvider {
      override fun delegate(): PaymentFeature? = null
    }, PaymentFeatureNativePassthrough())
    payment.handleMessage(InitializePaymentFeature(mcc = 5812, currencyCode = 840), Unit)
    val started = payment.handleMessage(
      StartEmvPaymentInteraction(
        amountAuthorized = 1_00,
        transactionType = CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE,
        timeMillis = System.currentTimeMillis()
      ),
      Unit
    )
    // Starting the interaction reports success at once; the card and authorization events follow
    // through the sender.
    assertEquals(CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS, started.result)

    val authRequest = awaitOutput<OnEmvAuthRequest>()
    // Exactly one card presence change is expected: card present and payment continuing. It must
    // appear in outputs before the authorization request.
    assertEquals(OnCardPresenceChanged(present = true, willContinuePayment = true), outputs.filterIsInstance<OnCardPresenceChanged>().single())
    assertTrue(outputs.indexOf(outputs.filterIsInstance<OnCardPresenceChanged>().single()) < outputs.indexOf(authRequest))
    assertTrue(authRequest.cardPresenceRequired)
    // The ARQC blob carries the authorized amount (tag 9F02) for the server.
    val amountTag = listOf(0x9F, 0x02, 6, 0, 0, 0, 0, 1, 0).map(Int::toByte)
    // indexOfSubList looks for tag, length and value as one contiguous run anywhere in the request
    // data, and returns -1 if the run is absent.
    assertTrue(java.util.Collections.indexOfSubList(authRequest.data, amountTag) >= 0)

    // The same approval bytes the legacy test sends. Processing them returns success, and an
    // OnPaymentComplete with SuccessIccApprove follows.
    val approval = listOf(0x8A, 2, '0'.code, '0'.code).map(Int::toByte)
    assertEquals(
      CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS,
      (payment.handleMessage(ProcessARPC(approval), Unit) as PaymentFeatureResult).result
    )
    assertEquals(PaymentResult.SuccessIccApprove, awaitOutput<OnPaymentComplete>().paymentResult)
  }

  @Test fun languagePreferencesAreReadInPairsSkippingEmptyPairsAndATrailingByte() {
    // Worked case: the bytes e n 0 0 f r d are read in pairs. That gives "en", then the zero pair
    // is skipped, then "fr", and the lone trailing "d" is dropped, leaving en and fr. Null input
    // gives an empty list.
    val bytes = "en".toByteArray() + byteArrayOf(0, 0) + "fr".toByteArray() + byteArrayOf('d'.code.toByte())
    assertEquals(listOf("en", "fr"), PaymentFeatureV2.languagePrefsFromBytes(bytes))
    assertEquals(emptyList<String>(), PaymentFeatureV2.languagePrefsFromBytes(null))
  }

  /** Runs the main looper, where the reader's answers arrive, until one of type [T] is there. */
  private inline fun <reified T : ReaderOutput> awaitOutput(): T {
    val deadline = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      outputs.filterIsInstance<T>().firstOrNull()?.let { return it }
      Thread.sleep(5)
    }
    fail("no ${T::class.simpleName} in $outputs")
    throw AssertionError()
  }
}
