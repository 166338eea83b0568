/*
 * Drives RealCardPresentRefund through a real card reader hub and NFC processor, using a reader
 * built as a dynamic proxy. The refund is built from the same listeners object the test calls
 * into, so calling nfcListener methods stands in for the reader's answer. The proxy logs each
 * startRefund and cancelPayment into calls, in order. Assertions on calls check what the refund
 * asked of the reader and when it stopped waiting.
 */
package com.squareup.refund

import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderContext
import com.squareup.cardreader.CardReaderDispatch
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.GlobalCardReaderModule
import com.squareup.cardreader.GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.refund.CardPresentRefundErrorState.FATAL
import com.squareup.refund.CardPresentRefundErrorState.RETRY
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.thread.AndroidMainThread
import com.squareup.ui.NfcProcessor
import java.lang.reflect.Proxy
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shadow.com.squareup.Card
import shadow.mortar.MortarScope

/** A refund to a card the buyer taps: the readers wait for it, and the first answer ends the wait. */
@RunWith(RobolectricTestRunner::class)
class RealCardPresentRefundTest {
  /**
   * The hub holds the connected readers. ActiveCardReader and NfcProcessor are both built on it.
   */
  private val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
  private val listeners = GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
      .provideRealCardReaderListeners(GlobalCardReaderModule(), AndroidMainThreadEnforcer)
  /**
   * If NfcProcessor ever invokes this trailing lambda, the AssertionError fails the test.
   */
  private val nfc = NfcProcessor(hub, ActiveCardReader(hub, AndroidMainThreadEnforcer), AndroidMainThread.create(), listeners) {
    throw AssertionError("a refund asks for no payment")
  }
  private val refund = RealCardPresentRefund.Factory(nfc, listeners)
      .cardPresentRefund(MortarScope.buildRootScope().build("refund"))
  /**
   * An R12 reader over BLE. The first test expects R12 back as the answer's readerType.
   */
  private val info = CardReaderInfo(CardReaderId(1), CardReaderInfo.ConnectionType.BLE, "addr", "Reader").apply {
    lcrReaderType = CrCardreaderType.CR_CARDREADER_READER_TYPE_R12
    readerType = CardData.ReaderType.R12
  }
  /** What was asked of the reader. */
  private val calls = mutableListOf<String>()

  private fun connectReader() {
    // getId and getCardReaderInfo return info. startRefund logs "refund" plus its first argument
    // (750 here) and marks info as in payment. cancelPayment logs "cancel" and clears that mark.
    // Void methods get null instead of the Boolean from calls.add.
    val reader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardReader::class.java)) { _, method, args ->
      when (method.name) {
        "getId" -> info.cardReaderId
        "getCardReaderInfo" -> info
        "startRefund" -> calls.add("refund ${args[0]}").also { info.setInPayment() }
        "cancelPayment" -> calls.add("cancel").also { info.setNotInPayment() }
        else -> null
      }.let { if (method.returnType == Void.TYPE) null else it }
    } as CardReader
    // Every dispatch call returns null.
    val dispatch = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardReaderDispatch::class.java)) { _, _, _ -> null }
    // Adding the context to the hub is what lets the refund find a reader.
    hub.addCardReader(CardReaderContext(info.cardReaderId, reader, info, dispatch as CardReaderDispatch,
        object : CardReaderContext.GraphInitializer {}))
  }

  @Test fun `the tapped card's authorization is the refund's answer, and the readers stop waiting`() {
    connectReader()
    // test() subscribes at once, so by the next line the reader has already been asked to refund
    // 750.
    val result = refund.requestContactlessRefund(Money(750L, USD)).test()
    assertEquals(listOf("refund 750"), calls)

    // Acts as the reader reporting a tapped card's authorization bytes.
    listeners.nfcListener.onNfcAuthorizationRequestReceived(info, "card".toByteArray(), CardInfo(Card.Brand.VISA, "1111", null, null, null, null))

    // single() also checks that exactly one answer was emitted.
    val answer = result.values().single()
    assertTrue(answer.success)
    assertEquals(CardData.ReaderType.R12, answer.readerType)
    assertEquals("card".encodeUtf8(), answer.authorizationBytes)
    assertEquals(listOf("refund 750", "cancel"), calls)
  }

  @Test fun `a failed tap may be retried, and without a reader that takes taps the refund can't go on`() {
    connectReader()
    val retry = refund.requestContactlessRefund(Money(750L, USD)).test()
    // Asking for the card again ends this request with a RETRY answer, and the reader is told to
    // cancel.
    listeners.nfcListener.onNfcPresentCardAgain(info)
    assertEquals(RETRY, retry.values().single().messageResources.errorState)
    assertEquals("cancel", calls.last())

    // With the only reader gone, the next request is answered FATAL.
    hub.removeCardReader(hub.getCardReader(info.cardReaderId)!!)
    val fatal = refund.requestContactlessRefund(Money(750L, USD)).test()
    assertEquals(FATAL, fatal.values().single().messageResources.errorState)
  }
}
