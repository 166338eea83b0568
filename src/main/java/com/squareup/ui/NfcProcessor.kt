package com.squareup.ui

import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHub.CardReaderAttachListener
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.NfcListener
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.Transaction
import com.squareup.thread.executor.MainThread
import com.squareup.ui.buyer.emv.result.BuyerFlowNavigate
import com.squareup.ui.main.SmartPaymentResultHandler
import javax.inject.Inject
import javax.inject.Provider
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** A contactless reader asked to authorize a tapped card with its encrypted data. */
class NfcAuthData(val cardReaderInfo: CardReaderInfo, val authorizationData: ByteArray)

/**
 * The contactless field of the readers that take taps: while a screen monitors it, the readers
 * wait for a tap of the amount due (or of a refund), and their news goes to that screen; it goes
 * off (their contactless payments canceled) soon after the last one stops.
 */
@SingleIn(ActivityScope::class)
class NfcProcessor @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  private val activeCardReader: ActiveCardReader,
  private val mainThread: MainThread,
  private val cardReaderListeners: CardReaderListeners,
  private val transaction: Provider<Transaction>
) : NfcListener, NfcProcessorInterface {
  /** What a screen waiting for taps shows of the contactless readers. */
  interface NfcStatusDisplay {
    fun contactlessReaderAdded(cardReaderId: CardReaderId)
    fun contactlessReaderRemoved(cardReaderId: CardReaderId)
    fun contactlessReaderReadyForPayment(cardReaderId: CardReaderId)
    fun contactlessReaderTimedOut(cardReaderId: CardReaderId)
  }

  /** Takes a tapped card's authorization request. */
  fun interface NfcAuthDelegate {
    fun onNfcAuthorizationRequestReceived(authData: NfcAuthData)
  }

  /** What the contactless reader tells the buyer to do, or why the tap failed. */
  interface NfcErrorHandler {
    fun handleInterfaceUnavailable()
    fun handleTryAnotherCard()
    fun handleActionRequired()
    fun handleUnlockDevice()
    fun handleCardDeclined()
    fun handleCardTapAgain()
    fun handleCardTapOneMoreTime()
    fun handleCollisionDetected()
    fun handleLimitExceededTryAnotherCard()
    fun handleLimitExceededInsertCard()
    fun handleOnRequestTapCard()
  }

  /** Shows a reader's warning over what the seller sees. */
  interface DisplaysWarningScreen {
    fun displayWarningScreen(parameters: ReaderWarningParameters)
  }

  /** Takes over the payment completion callbacks while registered. */
  interface NfcListenerOverrider {
    fun setPaymentCompletionListener()
    fun unsetPaymentCompletionListener()
  }

  /** Who keeps the field on now, or null when nobody does. */
  private var monitoringFor: String? = null
  private var statusDisplay: NfcStatusDisplay? = null
  /** The amount of the request on the readers, and whether it is a refund. */
  private var requestAmount = 0L
  private var refund = false
  private var autoFieldRestart = false
  private val authDelegates = mutableListOf<NfcAuthDelegate>()
  private val resultDelegates = mutableListOf<SmartPaymentResultHandler>()
  private val errorHandlers = mutableListOf<NfcErrorHandler>()
  private val stopNow = Runnable {
    monitoringFor = null
    stopListening()
    cancelPaymentOnAllContactlessReaders()
  }
  private val attachListener = object : CardReaderAttachListener {
    override fun onCardReaderAdded(cardReader: CardReader) {
      if (!cardReader.cardReaderInfo.supportsTaps()) return
      statusDisplay?.contactlessReaderAdded(cardReader.id)
      if (autoFieldRestart) startRequestOn(cardReader)
    }

    override fun onCardReaderRemoved(cardReader: CardReader) {
      if (cardReader.cardReaderInfo.supportsTaps()) statusDisplay?.contactlessReaderRemoved(cardReader.id)
    }
  }

  /** [name] takes over the monitoring, keeping the field on past a stop asked for before. */
  fun continueMonitoring(name: String) {
    mainThread.cancel(stopNow)
    monitoringFor = name
  }

  /** The field goes off after [STOP_DELAY_MS], unless a screen continues monitoring by then. */
  fun stopMonitoringSoon(reason: String) {
    mainThread.cancel(stopNow)
    mainThread.executeDelayed(stopNow, STOP_DELAY_MS)
  }

  /** The readers wait for a tap of the amount due; [display] hears of them. */
  fun startMonitoring(display: NfcStatusDisplay) {
    autoFieldRestart = false
    startPaymentOnAllContactlessReadersWithAmount(amountDue(), display)
  }

  /** The readers wait for a tap of the amount due, starting again whenever one times out. */
  fun startMonitoringWithAutoFieldRestart() {
    startPaymentOnAllContactlessReadersWithAmount(amountDue(), null)
    autoFieldRestart = true
  }

  /** A refund of [amount] cents waits for a tap on every contactless reader: false if none is there. */
  fun startRefundOnAllContactlessReadersWithAmount(amount: Long, display: NfcStatusDisplay): Boolean {
    autoFieldRestart = false
    return startRequest(amount, refund = true, display = display)
  }

  fun startPaymentOnAllContactlessReadersWithAmount(amount: Long, display: NfcStatusDisplay?): Boolean =
    startRequest(amount, refund = false, display = display)

  fun registerNfcAuthDelegate(delegate: NfcAuthDelegate) {
    authDelegates.remove(delegate)
    authDelegates += delegate
  }

  fun unregisterNfcAuthDelegate(delegate: NfcAuthDelegate) {
    authDelegates.remove(delegate)
  }

  fun registerNfcAuthDelegate(scope: MortarScope, delegate: NfcAuthDelegate) =
    whileIn(scope, { registerNfcAuthDelegate(delegate) }, { unregisterNfcAuthDelegate(delegate) })

  fun registerSmartPaymentResultDelegate(delegate: SmartPaymentResultHandler) {
    resultDelegates.remove(delegate)
    resultDelegates += delegate
  }

  fun unregisterSmartPaymentResultDelegate(delegate: SmartPaymentResultHandler) {
    resultDelegates.remove(delegate)
  }

  fun registerErrorListenerForScope(scope: MortarScope, handler: NfcErrorHandler) =
    whileIn(scope, { errorHandlers += handler }, { errorHandlers.remove(handler) })

  fun registerNfcListener(scope: MortarScope, overrider: NfcListenerOverrider) =
    whileIn(scope, { overrider.setPaymentCompletionListener() }, { overrider.unsetPaymentCompletionListener() })

  /** A reader connected now takes taps. */
  override fun canUseContactlessReader(): Boolean = contactlessReaders().isNotEmpty()

  /** The readers connected now that take taps. */
  fun contactlessReaders(): List<CardReader> = cardReaderHub.cardReaders.filter { it.cardReaderInfo.supportsTaps() }

  /** Ends the contactless payments of the readers other than the one taking the payment. */
  override fun cancelPaymentOnAllContactlessReaders() {
    autoFieldRestart = false
    cardReaderHub.cardReaders
        .filter { it.id != activeCardReader.activeCardReaderId }
        .filter { it.cardReaderInfo.supportsTaps() && it.cardReaderInfo.isInPayment }
        .forEach { it.cancelPayment() }
  }

  override fun onNfcAuthorizationRequestReceived(
    cardReader: CardReaderInfo,
    transactionOnlineData: ByteArray,
    cardInfo: CardInfo
  ) {
    autoFieldRestart = false
    authDelegates.lastOrNull()?.onNfcAuthorizationRequestReceived(NfcAuthData(cardReader, transactionOnlineData))
  }

  override fun onAudioVisualRequest(audioVisualId: CrAudioVisualId) = Unit

  override fun onNfcCollisionDetected(cardReaderInfo: CardReaderInfo) = tell { handleCollisionDetected() }

  override fun onNfcLimitExceededTryAnotherCard(cardReaderInfo: CardReaderInfo) =
    tell { handleLimitExceededTryAnotherCard() }

  override fun onNfcLimitExceededInsertCard(cardReaderInfo: CardReaderInfo) =
    tell { handleLimitExceededInsertCard() }

  override fun onNfcTryAnotherCard(cardReaderInfo: CardReaderInfo) = tell { handleTryAnotherCard() }

  override fun onNfcPresentCardAgain(cardReaderInfo: CardReaderInfo) = tell { handleCardTapAgain() }

  override fun onIssuerRequestedPresentCardAgain(cardReaderInfo: CardReaderInfo) =
    tell { handleCardTapOneMoreTime() }

  override fun onRequestTapCard(cardReaderInfo: CardReaderInfo) = tell { handleOnRequestTapCard() }

  override fun onNfcUnlockDevice(cardReaderInfo: CardReaderInfo) = tell { handleUnlockDevice() }

  /** The buyer must act on their device: the buyer flow shows it. */
  override fun onNfcActionRequired(cardReaderInfo: CardReaderInfo) {
    tell { handleActionRequired() }
    resultDelegates.lastOrNull()?.handleSmartPaymentResult(BuyerFlowNavigate)
  }

  override fun onNfcInterfaceUnavailable(cardReaderInfo: CardReaderInfo) =
    tell { handleInterfaceUnavailable() }

  override fun onNfcTimedOut(cardReaderInfo: CardReaderInfo, timings: PaymentTimings) {
    statusDisplay?.contactlessReaderTimedOut(cardReaderInfo.cardReaderId)
    if (autoFieldRestart) cardReaderHub.getCardReader(cardReaderInfo.cardReaderId)?.let(::startRequestOn)
  }

  private fun amountDue(): Long {
    val transaction = transaction.get()
    val amount = if (transaction.hasSplitTenderBillPayment()) {
      transaction.tenderAmountDue ?: transaction.requireBillPayment().remainingAmountDue
    } else {
      transaction.amountDue
    }
    return amount.amount
  }

  private fun startRequest(amount: Long, refund: Boolean, display: NfcStatusDisplay?): Boolean {
    mainThread.cancel(stopNow)
    requestAmount = amount
    this.refund = refund
    statusDisplay = display
    cardReaderListeners.unsetNfcListener(this)
    cardReaderListeners.setNfcListener(this)
    cardReaderHub.removeCardReaderAttachListener(attachListener)
    cardReaderHub.addCardReaderAttachListener(attachListener)
    val readers = contactlessReaders()
    readers.forEach(::startRequestOn)
    return readers.isNotEmpty()
  }

  private fun startRequestOn(reader: CardReader) {
    if (reader.cardReaderInfo.isInPayment) reader.cancelPayment()
    if (refund) {
      reader.startRefund(requestAmount, System.currentTimeMillis())
    } else {
      reader.startPayment(requestAmount, System.currentTimeMillis())
    }
    statusDisplay?.contactlessReaderReadyForPayment(reader.id)
  }

  private fun stopListening() {
    autoFieldRestart = false
    statusDisplay = null
    cardReaderListeners.unsetNfcListener(this)
    cardReaderHub.removeCardReaderAttachListener(attachListener)
  }

  private fun tell(event: NfcErrorHandler.() -> Unit) = errorHandlers.toList().forEach(event)

  private fun whileIn(scope: MortarScope, enter: () -> Unit, exit: () -> Unit) {
    enter()
    scope.register(object : Scoped {
      override fun onEnterScope(scope: MortarScope) = Unit
      override fun onExitScope() = exit()
    })
  }

  private companion object {
    const val STOP_DELAY_MS = 1_000L
  }
}
