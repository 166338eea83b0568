package com.squareup.ui.buyer.emv

import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.EmvListener
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.ReaderEventLogger
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CardTender
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.wavpool.swipe.SwipeEvents
import javax.inject.Inject
import okio.ByteString.Companion.toByteString
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Reads the cardholder's name off a dipped chip card before the payment is authorized (for the
 * order ticket), while its scope lives. The reader goes on to ask for authorization; its data is
 * kept on the tender in edit for the EMV screens to send.
 */
class CardholderNameProcessor @Inject constructor(
  private val cardReaderListeners: CardReaderListeners,
  private val tenderInEdit: TenderInEdit,
  private val activeCardReader: ActiveCardReader,
  private val transaction: Transaction,
  private val nameFetchInfo: NameFetchInfo,
  private val dippedCardTracker: DippedCardTracker,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val readerEventLogger: ReaderEventLogger
) : Scoped, EmvListener, PaymentCompletionListener {

  interface Listener {
    fun onNameReceived(name: String)
    fun onFailure()
    fun onTerminated(message: CrPaymentStandardMessage)
  }

  /** How far reading the name of the card in the reader got. */
  enum class Result { NONE, DIP_FETCHING, ABORTED_PRE_AUTH, NAME_RECEIVED, FAILED }

  /** What the app knows of the name being read; it outlives the screens that read it. */
  @SingleIn(LoggedInScope::class)
  class NameFetchInfo @Inject constructor() {
    var result: Result = Result.NONE
    /** The chip payment was started on the reader (to read the name, or to pay). */
    var isDipPaymentStarted = false
      private set

    fun setDipPaymentStarted() {
      isDipPaymentStarted = true
    }

    fun reset() {
      result = Result.NONE
      isDipPaymentStarted = false
    }
  }

  private var listener: Listener? = null

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  override fun onEnterScope(scope: MortarScope) {
    cardReaderListeners.setEmvListener(this)
    cardReaderListeners.setPaymentCompletionListener(this)
  }

  override fun onExitScope() {
    if (cardReaderListeners.emvListener === this) cardReaderListeners.unsetEmvListener()
    if (cardReaderListeners.paymentCompletionListener === this) cardReaderListeners.unsetPaymentCompletionListener()
    listener = null
  }

  override fun onCardholderNameReceived(cardInfo: CardInfo) {
    val name = cardInfo.name
    if (name.isNullOrBlank()) {
      onFailure()
    } else {
      nameFetchInfo.result = Result.NAME_RECEIVED
      listener?.onNameReceived(name)
    }
  }

  /** The reader asks for authorization before the screen is done: the data waits on the tender. */
  override fun sendAuthorization(authorizationBytes: ByteArray, isManual: Boolean, cardInfo: CardInfo) {
    if (tenderInEdit.isSmartCardTender) {
      tenderInEdit.requireSmartCardTender().apply {
        setCardReaderInfo(activeCardReader.activeCardReader?.cardReaderInfo)
        setAuthData(authorizationBytes.toByteString())
      }
    }
    if (nameFetchInfo.result == Result.DIP_FETCHING) onCardholderNameReceived(cardInfo)
  }

  override fun onCardError() = onFailure()

  override fun onCardRemovedDuringPayment() = onFailure()

  private fun onFailure() {
    nameFetchInfo.result = Result.FAILED
    listener?.onFailure()
  }

  override fun onPaymentTerminated(cardReader: CardReaderInfo, message: CrPaymentStandardMessage, timings: PaymentTimings) {
    nameFetchInfo.result = Result.FAILED
    listener?.onTerminated(message)
  }

  override fun onPaymentTerminatedDueToSwipe(cardReader: CardReaderInfo, successfulSwipe: SwipeEvents.SuccessfulSwipe) =
    onFailure()

  override fun onListApplications(emvApplications: Array<EmvApplication>) {
    activeCardReader.activeCardReader?.selectApplication(emvApplications.first())
  }

  override fun onAccountSelectionRequired(
    availableAccounts: List<CrPaymentAccountType>,
    languagePreferences: List<String>,
    applicationId: String
  ) = activeCardReader.selectAccountType(availableAccounts.firstOrNull() ?: CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT)

  override fun onSigRequested() = Unit
  override fun onAudioVisualRequest(audioVisualId: CrAudioVisualId) = Unit
  override fun onPostAuthEvent() = Unit
  override fun onUseChipCardDuringFallback() = onFailure()
  override fun onSwipeForFallback(fallbackIndicator: CardTender.Card.ChipCardFallbackIndicator) = onFailure()
  override fun onMagFallbackSwipeSuccess(
    fallbackIndicator: CardTender.Card.ChipCardFallbackIndicator,
    successfulSwipe: SwipeEvents.SuccessfulSwipe
  ) = onFailure()
  override fun onMagFallbackSwipeFailed(failedSwipe: SwipeEvents.FailedSwipe) = Unit

  // The payment can't end before it is authorized, which the EMV screens do.
  override fun onPaymentApproved(
    cardReader: CardReaderInfo, relayMessage: ByteArray, relayType: CrPaymentStandardMessage,
    offlineApproval: Boolean, timings: PaymentTimings
  ) = Unit

  override fun onPaymentReversed(
    cardReader: CardReaderInfo, messageToReverse: ByteArray, reversalType: CrPaymentStandardMessage,
    timings: PaymentTimings
  ) = onFailure()

  override fun onPaymentDeclined(
    cardReader: CardReaderInfo, declinedData: ByteArray, declineType: CrPaymentStandardMessage,
    timings: PaymentTimings
  ) = onFailure()
}
