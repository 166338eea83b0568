/*
 * Runs the real card-on-file dip processor against a hub that holds one reflective reader proxy.
 * Real NFC and dip-tracking objects share one listener set with the processor. The proxy records
 * each reader call and, when startPayment arrives, runs onStart, which fires the chosen buyer
 * event on the EMV listener inside that call. Because the answer comes synchronously, blockingGet
 * returns at once. The tests then check the result, the exact reader calls and that the listener
 * was unset.
 */
package com.squareup.ui.crm.emv

import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderContext
import com.squareup.cardreader.CardReaderDispatch
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.PaymentCounter
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreader.UnsetCardReaderListeners
import com.squareup.cardreader.GlobalCardReaderModule
import com.squareup.cardreader.GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.log.ReaderSessionIds
import com.squareup.protos.client.bills.CardData
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.ui.NfcProcessor
import com.squareup.ui.buyer.emv.CardholderNameProcessor
import com.squareup.util.AndroidClock
import com.squareup.util.Unique
import java.lang.reflect.Proxy
import java.util.UUID
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shadow.com.squareup.Card
import shadow.mortar.MortarScope

/**
 * A chip card dipped to be kept on file: the reader is asked for a chip read of nothing, the
 * card's data comes back for the server and the read is ended on the reader; a card pulled out
 * ends it unread.
 */
@RunWith(RobolectricTestRunner::class)
class PosCofDippedCardInfoProcessorTest {
  /**
   * Bytes the fake reader reports as authorization data; the test only checks that they reach the
   * card data unchanged.
   */
  private val chipData = byteArrayOf(0x5A, 2, 0x41, 0x11)
  /**
   * Reader calls in order, with startPayment logged together with its first argument.
   */
  private val calls = mutableListOf<String>()
  /**
   * One listener set shared by the processor, the NFC processor and the dip tracker; the tests
   * fire reader events through its emvListener.
   */
  private val listeners = GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
      .provideRealCardReaderListeners(GlobalCardReaderModule(), AndroidMainThreadEnforcer)
  /**
   * Reader id 7, connected over BLE; its R12 type is what the read card data must report.
   */
  private val info = CardReaderInfo(CardReaderId(7), CardReaderInfo.ConnectionType.BLE, "00:11", "Reader")
      .apply { readerType = CardData.ReaderType.R12 }
  /** The reader: what the buyer does with the card once a read starts. */
  private var onStart: () -> Unit = {}
  /**
   * getId and getCardReaderInfo answer from info; startPayment runs onStart before returning, and
   * every other call is only logged and returns null.
   */
  private val reader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardReader::class.java)) { _, method, args ->
    when (method.name) {
      "getId" -> info.cardReaderId
      "getCardReaderInfo" -> info
      "startPayment" -> { calls += "startPayment ${args[0]}"; onStart(); null }
      else -> { calls += method.name; null }
    }
  } as CardReader
  /**
   * The hub holds the single reader under its id; the reader's dispatch sends nothing anywhere.
   */
  private val hub = RealCardReaderHub(AndroidMainThreadEnforcer).apply {
    addCardReader(CardReaderContext(info.cardReaderId, reader, info, object : CardReaderDispatch {
      override fun send(message: com.squareup.cardreader.ReaderMessage.ReaderInput) = Unit
      override fun forget() = Unit
    }, object : CardReaderContext.GraphInitializer {}))
  }
  private val active = ActiveCardReader(hub, AndroidMainThreadEnforcer)
  /**
   * The NFC processor's transaction supplier throws, so any path that asks it for a transaction
   * fails the test.
   */
  private val processor = PosCofDippedCardInfoProcessor(
      active, CardholderNameProcessor.NameFetchInfo(), ReaderSessionIds(object : Unique {
        override fun generate() = UUID.randomUUID().toString()
      }),
      PaymentCounter(hub), AndroidClock(), noDipHandler, listeners,
      NfcProcessor(hub, active, AndroidMainThread.create(), listeners) { error("no transaction here") },
      DippedCardTracker(hub, listeners), hub
  )

  @Test fun readsTheDippedCardsDataAndEndsTheReadOnTheReader() {
    onStart = {
      listeners.emvListener.sendAuthorization(chipData, false, CardInfo(Card.Brand.VISA, "1111", "ADA/LOVELACE", null, null, null))
    }

    // The authorization fires from inside startPayment, so the Single already has its value when
    // blockingGet is called.
    val read = processor.readCard(info).blockingGet() as DippedCardResult.Read

    // Brand, name and digits come from the CardInfo, the reader type comes from info, and the
    // encrypted reader data is the chip bytes exactly as sent.
    assertEquals(Card.Brand.VISA, read.card.brand)
    assertEquals("ADA/LOVELACE", read.card.name)
    assertEquals("1111", read.card.unmaskedDigits)
    assertEquals(CardData.ReaderType.R12, read.cardData.reader_type)
    assertEquals(chipData.toByteString(), read.cardData.r12_card!!.encrypted_reader_data)
    // One start with a zero first argument, then one cancel, and no other reader call.
    assertEquals(listOf("startPayment 0", "cancelPayment"), calls)
    // After the read, the processor sets the EMV listener back to the unset one.
    assertSame(UnsetCardReaderListeners.UNSET_LISTENER, listeners.emvListener)
  }

  @Test fun aCardPulledOutEndsTheReadUnread() {
    onStart = { listeners.emvListener.onCardRemovedDuringPayment() }

    val failed = processor.readCard(info).blockingGet() as DippedCardResult.Failed

    // A removal during the read gives CARD_REMOVED and still cancels on the reader exactly once,
    // after the start.
    assertEquals(DippedCardResult.Reason.CARD_REMOVED, failed.reason)
    assertEquals(listOf("startPayment 0", "cancelPayment"), calls)
  }

  /**
   * Accepts and ignores every insert/remove processor, so the processor can register them without
   * a screen.
   */
  private object noDipHandler : EmvDipScreenHandler {
    override fun registerEmvCardInsertRemoveProcessor(scope: MortarScope, processor: EmvCardInsertRemoveProcessor) = Unit
    override fun addEmvCardInsertRemoveProcessor(processor: EmvCardInsertRemoveProcessor) = Unit
    override fun removeEmvCardInsertRemoveProcessor(processor: EmvCardInsertRemoveProcessor) = Unit
  }
}
