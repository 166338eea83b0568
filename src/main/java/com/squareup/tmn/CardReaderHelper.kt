/*
 * Finds a reader that supports FeliCa and has a secure session, makes it the active reader, and
 * starts a TMN transaction on it. Later calls act on whatever reader ActiveCardReader currently
 * holds. The intended order is startCardReader, then sendTmnDataToCardReader or ackTmnWriteNotify
 * as reader traffic arrives, and finally onTmnCompletion or resetCardReader. Both of those last
 * two log session termination to ReaderSessionTracker and unset the active reader, which closes
 * the span opened by onEmvPaymentStarted.
 */
package com.squareup.tmn

import com.squareup.analytics.ReaderEventName
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.TmnTransactionResult
import com.squareup.dipper.events.CardReaderConnectionEvent.CardReaderDisconnected
import com.squareup.dipper.events.TmnEvent.TmnCardReaderConnectionEvent.OnActiveCardReaderDisconnected
import com.squareup.log.ReaderEventLogger
import com.squareup.log.ReaderSessionTracker
import com.squareup.tmn.TmnTransactionType.CheckBalance
import com.squareup.tmn.TmnTransactionType.Miryo
import com.squareup.tmn.TmnTransactionType.Payment
import com.squareup.tmn.TmnTransactionType.Refund
import com.squareup.tmn.TmnTransactionType.Test
import io.reactivex.Observable
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * Drives the active card reader through TMN (e-money) transactions.
 */
class CardReaderHelper @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  private val activeCardReader: ActiveCardReader,
  private val readerSessionIds: ReaderSessionTracker,
  private val readerEventLogger: ReaderEventLogger,
  private val cardReaderHubUtils: CardReaderHubUtils,
) {

  /**
   * Emits true while at least one known reader qualifies under isEmoneyCompatibleReader.
   * distinctUntilChanged drops repeated values, so subscribers see only the changes.
   */
  internal fun anyCardReaderHasSecureEmoneySessionObservable(): Observable<Boolean> {
    return cardReaderHub.cardReaderInfos()
        .map { readerInfos -> readerInfos.any(::isEmoneyCompatibleReader) }
        .distinctUntilChanged()
  }

  /**
   * Only disconnect events whose reader id matches the given reader's id are mapped to
   * OnActiveCardReaderDisconnected.
   */
  internal fun activeCardReaderDisconnectedEvents(
    cardReader: CardReader?
  ): Observable<OnActiveCardReaderDisconnected> =
    cardReaderHub.cardReaderConnectionEvents()
        .filter { it is CardReaderDisconnected && it.cardReader.id == cardReader?.id }
        .map { OnActiveCardReaderDisconnected }

  /**
   * Delegates to the hub utility's payment-ready FeliCa check instead of using
   * isEmoneyCompatibleReader.
   */
  internal fun hasEmoneyCompatibleReader(): Boolean =
    cardReaderHubUtils.isPaymentReadyFelicaReaderConnected()

  internal fun startCardReader(
    cardBrand: CrsTmnBrandId,
    transactionType: TmnTransactionType,
    transactionId: String,
    amount: Long,
    miryoData: MiryoData?
  ): CardReader? {
    return cardReaderHub.cardReaders
        .firstOrNull {
          // Because && short-circuits, setActiveCardReader is tried only on compatible readers,
          // and a false result moves the search to the next one. If no reader qualifies, the
          // result is null and nothing is logged or started.
          isEmoneyCompatibleReader(it.cardReaderInfo) && activeCardReader.setActiveCardReader(it.id)
        }
        ?.also { cardReader ->
          Timber.tag("CardReaderHelper")
              .d("TMN starting cardreader")
          // Log the start of the e-money payment.
          readerSessionIds.onEmvPaymentStarted(cardReader.id)
          startTmnTransaction(
              cardReader,
              transactionType,
              cardBrand,
              transactionId,
              amount,
              miryoData
          )
        }
  }

  internal fun resetCardReader() {
    if (activeCardReader.hasActiveCardReader()) {
      Timber.tag("CardReaderHelper")
          .d("TMN resetting cardreader")
      // The non-null assertion relies on the hasActiveCardReader check above.
      val cardReader = activeCardReader.activeCardReader!!
      // A payment still in progress is cancelled before the reader is released.
      if (cardReader.cardReaderInfo.isInPayment) {
        cardReader.cancelPayment()
      }
      // Termination is logged and the reader is unset even when no payment was running.
      readerSessionIds.onEmvPaymentTerminated(activeCardReader.activeCardReaderId)
      activeCardReader.unsetActiveCardReader(activeCardReader.activeCardReaderId)
    }
  }

  internal fun cancelTmnRequest() {
    val cardReader = activeCardReader.activeCardReader
    cardReader?.cancelTmnRequest()
  }

  internal fun sendTmnDataToCardReader(tmnData: ByteArray): Boolean {
    // With no active reader this returns false rather than throwing, unlike onTmnCompletion and
    // ackTmnWriteNotify.
    if (activeCardReader.activeCardReader == null) {
      return false
    }

    val cardReader = activeCardReader.activeCardReader!!
    cardReader.sendTmnDataToReader(tmnData)
    return true
  }

  internal fun onTmnCompletion(
    tmnTransactionResult: TmnTransactionResult,
    paymentTimings: PaymentTimings
  ) {
    // A completion callback that arrives with no active reader throws IllegalStateException.
    if (!activeCardReader.hasActiveCardReader()) {
      throw IllegalStateException(
          "No activecardreader set after receiving tmncompletion callback."
      )
    }
    val cardReader = activeCardReader.activeCardReader!!

    // The event text is the string of ReaderEventName.TMN_TRANSACTION_RESULT, then ": ", then the
    // result's enum name.
    readerEventLogger.logPaymentEvent(
        cardReader.cardReaderInfo, ReaderEventName.TMN_TRANSACTION_RESULT.toString() + ": " +
        tmnTransactionResult.name, paymentTimings, null
    )

    // Log the termination of the e-money payment.
    readerSessionIds.onEmvPaymentTerminated(activeCardReader.activeCardReaderId)

    // The reader is marked as not in payment before it stops being the active reader.
    activeCardReader.activeCardReader!!.cardReaderInfo.setNotInPayment()
    activeCardReader.unsetActiveCardReader(activeCardReader.activeCardReaderId)
  }

  internal fun ackTmnWriteNotify() {
    if (!activeCardReader.hasActiveCardReader()) {
      throw IllegalStateException("No activecardreader set after receiving ackTmnWriteNotify callback.")
    }
    val cardReader = activeCardReader.activeCardReader!!
    cardReader.ackTmnWriteNotify()
  }

  private fun startTmnTransaction(
    cardReader: CardReader,
    tmnTransactionType: TmnTransactionType,
    brandId: CrsTmnBrandId,
    transactionId: String,
    amountAuthorized: Long,
    miryoData: MiryoData? = null
  ) {
    // Payment, Refund, CheckBalance and Test pass the brand, id and amount. Miryo ignores the
    // amount and reads miryoData, so that type needs a non-null miryoData or the !! throws. Any
    // other type starts nothing, even though startCardReader has already set the reader active and
    // logged the session start.
    when (tmnTransactionType) {
      Payment -> cardReader.startTmnPayment(brandId, transactionId, amountAuthorized)
      Refund -> cardReader.startTmnRefund(brandId, transactionId, amountAuthorized)
      CheckBalance -> cardReader.startTmnCheckBalance(brandId, transactionId, amountAuthorized)
      Test -> cardReader.startTmnTestPayment(brandId, transactionId, amountAuthorized)
      Miryo -> cardReader.startTmnMiryo(
          miryoData!!.afterWriteNotifyData.miryoBytes,
          miryoData.miryoTransactionId
      )
      else -> {}
    }
  }

  /**
   * A reader must both support FeliCa cards and hold a secure session.
   */
  private fun isEmoneyCompatibleReader(cardReaderInfo: CardReaderInfo): Boolean {
    return cardReaderInfo.supportsFelicaCards() &&
        cardReaderInfo.hasSecureSession()
  }
}
