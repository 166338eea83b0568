/*
 * Reads a dipped card on the point-of-sale reader stack. cardsInserted registers a card-insert
 * processor with the dip screen handler for as long as it is subscribed, and emits each reader a
 * chip card goes into. readCard looks that reader up and, unless the reader is gone or the tracker
 * wants the card reinserted, starts a Reading. That object becomes the shared EMV and
 * payment-completion listener, makes its reader the active one and starts a zero-amount payment.
 * It then finishes with a card built from the authorization data or with a failure reason. Every
 * way out runs stop, which cancels the payment if it is still on the reader and releases only
 * listeners that are still this object.
 */
package com.squareup.ui.crm.emv

import com.squareup.Pan
import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.EmvListener
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PaymentCounter
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.log.ReaderSessionIds
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.ui.NfcProcessor
import com.squareup.ui.buyer.emv.CardholderNameProcessor
import com.squareup.ui.crm.emv.DippedCardResult.Reason
import com.squareup.util.Clock
import com.squareup.wavpool.swipe.SwipeEvents
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import okio.ByteString.Companion.toByteString
import shadow.com.squareup.Card
import javax.inject.Inject

/**
 * Reads a dipped card for the point of sale's readers: it starts a chip read (a zero payment) on
 * the card's reader and, once the reader sends the card's data for authorization, ends it there.
 */
class PosCofDippedCardInfoProcessor @Inject constructor(
  private val activeCardReader: ActiveCardReader,
  private val nameFetchInfo: CardholderNameProcessor.NameFetchInfo,
  private val readerSessionIds: ReaderSessionIds,
  private val paymentCounter: PaymentCounter,
  private val clock: Clock,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val cardReaderListeners: CardReaderListeners,
  private val nfcProcessor: NfcProcessor,
  private val dippedCardTracker: DippedCardTracker,
  private val cardReaderHub: CardReaderHub
) : CofDippedCardInfoProcessor {

  /**
   * setCancellable ties the processor's registration to the subscription, so disposing removes it;
   * card removal is ignored here and handled by a running Reading instead.
   */
  override fun cardsInserted(): Observable<CardReaderInfo> = Observable.create { emitter ->
    val processor = object : EmvCardInsertRemoveProcessor {
      override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) = emitter.onNext(cardReaderInfo)
      override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = Unit
    }
    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(processor)
    emitter.setCancellable { emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(processor) }
  }

  /**
   * Both early outcomes succeed with Failed rather than erroring, so callers see every outcome
   * through onSuccess.
   */
  override fun readCard(cardReaderInfo: CardReaderInfo): Single<DippedCardResult> = Single.create { emitter ->
    val reader = cardReaderHub.getCardReader(cardReaderInfo.cardReaderId)
    when {
      reader == null -> emitter.onSuccess(DippedCardResult.Failed(Reason.READER_GONE))
      dippedCardTracker.mustReinsertDippedCard() -> emitter.onSuccess(DippedCardResult.Failed(Reason.MUST_REINSERT))
      else -> Reading(reader, emitter).start()
    }
  }

  /** One read of the card in [reader], reported to [emitter]. */
  private inner class Reading(
    private val reader: CardReader,
    private val emitter: SingleEmitter<DippedCardResult>
  ) : EmvListener, PaymentCompletionListener {
    /**
     * True from just before startPayment until the payment is cancelled by stop or reported ended
     * by the reader; it decides whether stop has to cancel on the reader.
     */
    private var onReader = false

    fun start() {
      // The listeners and the cancellable are installed before the payment starts, so an event or
      // a dispose arriving during start already reaches this object.
      cardReaderListeners.setEmvListener(this)
      cardReaderListeners.setPaymentCompletionListener(this)
      emitter.setCancellable(::stop)
      // Making this reader active and cancelling payments on the other readers, contactless ones
      // included, keeps their payments from running alongside this read.
      activeCardReader.setActiveCardReader(reader.id)
      activeCardReader.cancelPaymentsOnNonActiveCardReaders()
      nfcProcessor.cancelPaymentOnAllContactlessReaders()
      nameFetchInfo.setDipPaymentStarted()
      readerSessionIds.onEmvPaymentStarted(reader.id)
      paymentCounter.onPaymentStarted(reader.id)
      // Set before startPayment, so a dispose during that call still cancels the payment on the
      // reader.
      onReader = true
      // A zero amount with the current time starts the chip flow; results come back only through
      // the listener callbacks below.
      reader.startPayment(0, clock.currentTimeMillis)
    }

    /** Ends the read on the reader (when still under way) and lets go of its listeners. */
    private fun stop() {
      // onSuccess disposes the emitter, which runs this cancellable a second time after finish;
      // the flag makes that second run, and a run after the reader ended the payment itself, skip
      // the reader.
      if (onReader) {
        onReader = false
        reader.cancelPayment()
        readerSessionIds.onEmvPaymentTerminated(reader.id)
      }
      nameFetchInfo.reset()
      // The identity checks leave the listeners alone if another reading or screen has replaced
      // them meanwhile.
      if (cardReaderListeners.emvListener === this) cardReaderListeners.unsetEmvListener()
      if (cardReaderListeners.paymentCompletionListener === this) cardReaderListeners.unsetPaymentCompletionListener()
    }

    private fun finish(result: DippedCardResult) {
      // stop runs before onSuccess, so the reader and the listeners are released before the
      // subscriber sees the result.
      stop()
      emitter.onSuccess(result)
    }

    override fun sendAuthorization(authorizationBytes: ByteArray, isManual: Boolean, cardInfo: CardInfo) {
      // The card holds only what CardInfo supplies: the brand, the last four digits as its PAN,
      // and the holder's name; the authorization bytes go separately into CardData.
      val card = Card.Builder()
          .brand(cardInfo.brand)
          .pan(Pan.fromUnmaskedDigits(cardInfo.last4))
          .name(cardInfo.name)
          .build()
      // The reader's type decides which CardData field carries the bytes; see cardData.
      finish(DippedCardResult.Read(card, cardData(reader.cardReaderInfo.readerType, authorizationBytes)))
    }

    /**
     * A card error, the chip-during-fallback prompt and a swipe fallback all end the read as
     * CARD_ERROR; removal has its own reason.
     */
    override fun onCardError() = finish(DippedCardResult.Failed(Reason.CARD_ERROR))
    override fun onCardRemovedDuringPayment() = finish(DippedCardResult.Failed(Reason.CARD_REMOVED))
    override fun onUseChipCardDuringFallback() = finish(DippedCardResult.Failed(Reason.CARD_ERROR))
    override fun onSwipeForFallback(fallbackIndicator: CardTender.Card.ChipCardFallbackIndicator) =
      finish(DippedCardResult.Failed(Reason.CARD_ERROR))

    override fun onListApplications(emvApplications: Array<EmvApplication>) {
      // The first listed application is chosen without asking anyone; first() throws
      // NoSuchElementException if the array is empty.
      reader.selectApplication(emvApplications.first())
    }

    /**
     * The first offered account type is picked, or the default type when none is offered.
     */
    override fun onAccountSelectionRequired(
      availableAccounts: List<CrPaymentAccountType>,
      languagePreferences: List<String>,
      applicationId: String
    ) = activeCardReader.selectAccountType(availableAccounts.firstOrNull() ?: CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT)

    /**
     * These events need no answer during a read and are ignored; a failed fallback swipe below is
     * ignored too.
     */
    override fun onCardholderNameReceived(cardInfo: CardInfo) = Unit
    override fun onSigRequested() = Unit
    override fun onAudioVisualRequest(audioVisualId: CrAudioVisualId) = Unit
    override fun onPostAuthEvent() = Unit
    /**
     * A successful fallback swipe still fails the read, since a Read result comes only from
     * sendAuthorization.
     */
    override fun onMagFallbackSwipeSuccess(
      fallbackIndicator: CardTender.Card.ChipCardFallbackIndicator,
      successfulSwipe: SwipeEvents.SuccessfulSwipe
    ) = finish(DippedCardResult.Failed(Reason.CARD_ERROR))
    override fun onMagFallbackSwipeFailed(failedSwipe: SwipeEvents.FailedSwipe) = Unit

    // The read ends before any authorization, so the reader only ends it early.
    override fun onPaymentApproved(
      cardReader: CardReaderInfo, relayMessage: ByteArray, relayType: CrPaymentStandardMessage,
      offlineApproval: Boolean, timings: PaymentTimings
    ) = Unit

    /**
     * A reversal, decline or termination means the reader ended the payment itself, so onEnded
     * clears the flag before finish and stop does not cancel it again.
     */
    override fun onPaymentReversed(
      cardReader: CardReaderInfo, messageToReverse: ByteArray, reversalType: CrPaymentStandardMessage,
      timings: PaymentTimings
    ) = onEnded()

    override fun onPaymentDeclined(
      cardReader: CardReaderInfo, declinedData: ByteArray, declineType: CrPaymentStandardMessage,
      timings: PaymentTimings
    ) = onEnded()

    override fun onPaymentTerminated(cardReader: CardReaderInfo, message: CrPaymentStandardMessage, timings: PaymentTimings) =
      onEnded()

    override fun onPaymentTerminatedDueToSwipe(cardReader: CardReaderInfo, successfulSwipe: SwipeEvents.SuccessfulSwipe) =
      onEnded()

    private fun onEnded() {
      onReader = false
      // The session id is closed here because stop, finding onReader false, no longer does it.
      readerSessionIds.onEmvPaymentTerminated(reader.id)
      finish(DippedCardResult.Failed(Reason.CARD_ERROR))
    }
  }

  private companion object {
    /** The reader's encrypted data, under the reader's own kind (as a chip tender sends it). */
    fun cardData(readerType: CardData.ReaderType?, data: ByteArray): CardData {
      val bytes = data.toByteString()
      val builder = CardData.Builder().reader_type(readerType ?: CardData.ReaderType.UNKNOWN)
      // R6, X2 and T2 take null first with the bytes second, and A10 takes the bytes alone; any
      // other type, null and UNKNOWN included, is packed as an R12 card, while reader_type falls
      // back to UNKNOWN only for null.
      when (readerType) {
        CardData.ReaderType.R6 -> builder.r6_card(CardData.R6Card(null, bytes))
        CardData.ReaderType.A10 -> builder.a10_card(CardData.A10Card(bytes))
        CardData.ReaderType.X2 -> builder.x2_card(CardData.X2Card(null, bytes))
        CardData.ReaderType.T2 -> builder.t2_card(CardData.T2Card(null, bytes))
        else -> builder.r12_card(CardData.R12Card(null, bytes))
      }
      return builder.build()
    }
  }
}
