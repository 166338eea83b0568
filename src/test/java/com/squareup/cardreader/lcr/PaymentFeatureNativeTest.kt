package com.squareup.cardreader.lcr

import android.os.Handler
import android.os.Looper
import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReaderFeature
import com.squareup.cardreader.PaymentFeature
import com.squareup.cardreader.TimerApiV2
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.crashnado.Crashnado
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A chip payment on the card reader library as the app loads it: the reader comes up on the POS
 * timer, the payment feature hands the reader's events to its callback object.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFeatureNativeTest {
  private val calls = mutableListOf<Pair<String, Array<Any?>>>()

  private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, args ->
    calls += method.name to (args ?: emptyArray())
    null
  } as T

  @Test fun readerComesUpAndAChipPaymentIsAuthorizedByTheServersAnswer() {
    val loader = RelinkerLibraryLoaderModule.bindRelinkerLoader(
      RuntimeEnvironment.getApplication(), Crashnado.ToolsCrashnado()
    ) {}
    loader.load()
    assertTrue(loader.isLoaded)

    val timer = TimerApiV2(TimerNativePassthrough(), Handler(Looper.getMainLooper()))
    timer.initialize()
    val cardreaderNative = CardreaderNativePassthrough()
    val reader = cardreaderNative.cardreader_initialize_rpc(timer.timerPointer(), recorder<CardReaderFeature>())
    assertEquals(CrCardreaderResult.CR_CARDREADER_RESULT_SUCCESS, cardreaderNative.cr_cardreader_notify_reader_plugged(reader))
    assertEquals(CrCardreaderType.CR_CARDREADER_READER_TYPE_T2.swigValue(), await("onReaderReady")[0])

    val paymentNative = PaymentFeatureNativePassthrough()
    val payment = paymentNative.payment_initialize(reader, recorder<PaymentFeature>(), 5812, 840)
    val purchase = CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE.swigValue()
    assertEquals(
      CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS,
      paymentNative.payment_start_payment(payment, 1_00, 0, purchase, 2026, 12, 15, 12, 0, 0)
    )

    val authRequest = await("onEmvAuthRequest")
    assertEquals(listOf(true, true, false), await("onCardPresenceChanged").toList())
    assertTrue(calls.indexOfFirst { it.first == "onCardPresenceChanged" } < calls.indexOfFirst { it.first == "onEmvAuthRequest" })
    assertEquals("1111", (authRequest[2] as CardInfo).last4)
    // The ARQC blob carries the authorized amount (tag 9F02) for the server.
    val amount = byteArrayOf(0x9F.toByte(), 0x02, 6, 0, 0, 0, 0, 1, 0)
    assertTrue(java.util.Collections.indexOfSubList((authRequest[0] as ByteArray).toList(), amount.toList()) >= 0)

    val approval = byteArrayOf(0x8A.toByte(), 2, '0'.code.toByte(), '0'.code.toByte())
    assertEquals(CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS, paymentNative.payment_process_server_response(payment, approval))
    val complete = await("onPaymentComplete")
    assertEquals(CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE.swigValue(), complete[1])
  }

  /** Runs the main looper, where the reader's events arrive, until [name] has been called. */
  private fun await(name: String): Array<Any?> {
    val deadline = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      calls.firstOrNull { it.first == name }?.let { return it.second }
      Thread.sleep(5)
    }
    fail("no $name in ${calls.map { it.first }}")
    throw AssertionError()
  }
}
