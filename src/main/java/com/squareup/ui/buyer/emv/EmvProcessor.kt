/*
 * On entering its Mortar scope, the processor registers itself as the EMV, payment-completion and
 * PIN listener in CardReaderListeners. On exit it removes only the registrations that still point
 * at it, then resets the NameFetchInfo. Card data from sendAuthorization and
 * onCardholderNameReceived is written onto the smart card tender in edit and also kept as a
 * verification method and a signature flag. onPaymentApproved later passes these to the in-flight
 * SmartCardTender. Reader results are checked by reader id, so only this scope's reader reaches
 * the Listener. The nested Factory builds one processor per listener.
 */
package com.squareup.ui.buyer.emv

import com.squareup.Pan
import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.CardReaderPowerMonitor
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.EmvListener
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.PinRequestData
import com.squareup.cardreader.PinRequestListener
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.hudtoaster.HudToaster
import com.squareup.glyph.GlyphTypeface
import com.squareup.log.ReaderEventLogger
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.SmartCardTender
import com.squareup.protos.client.bills.CardTender
import com.squareup.sdk.reader.api.R
import com.squareup.securetouch.SecureTouchFeature
import com.squareup.securetouch.SecureTouchPinRequestData
import com.squareup.settings.server.Features
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.ui.main.EmvSwipePassthroughEnabler
import com.squareup.ui.tender.TenderStarter
import com.squareup.wavpool.swipe.SwipeEvents
import io.reactivex.Scheduler
import javax.inject.Inject
import okio.ByteString.Companion.toByteString
import shadow.com.squareup.Card
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Hears the reader of a chip payment for as long as its scope lives: the card's data goes onto the
 * smart card tender in edit, and the reader's requests and final answer go to the [Listener].
 */
class EmvProcessor private constructor(
  private val listener: Listener,
  private val cardReader: CardReader,
  private val cardReaderListeners: CardReaderListeners,
  private val cardReaderPowerMonitor: CardReaderPowerMonitor,
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val hudToaster: HudToaster,
  private val sonicBrandingAudioPlayer: SonicBrandingAudioPlayer,
  private val nameFetchInfo: CardholderNameProcessor.NameFetchInfo
) : Scoped, EmvListener, PaymentCompletionListener, PinRequestListener {

  /** What the chip payment asks of the screens. */
  interface Listener {
    /** The card's authorization data is on the tender: it is to go to the server. */
    fun onAuthorizationRequested()
    /**
     * Called after this scope's reader approves, once the in-flight SmartCardTender (if there is
     * one) has been given the result and the power monitor has been told.
     */
    fun onPaymentApproved()
    /**
     * Called both for a decline and for a reversal by this scope's reader.
     */
    fun onPaymentDeclined()
    /** The reader ended the payment without a result: canceled, or the card taken out early. */
    fun onPaymentTerminated()
    /**
     * Passed straight through from the reader with no reader-id check, unlike the payment results.
     */
    fun onCardRemovedDuringPayment()
    /** The reader asks for the card in its chip slot (again). */
    fun onDipRequired()
    /** The chip could not be read: the card may be swiped ([fallbackIndicator] says why), dipped again or tapped. */
    fun onSwipeForFallback(fallbackIndicator: CardTender.Card.ChipCardFallbackIndicator)
    /**
     * The chip offers more than one application, and one has to be picked.
     */
    fun onListApplications(applications: Array<EmvApplication>)
    /**
     * Receives only the account types; the reader's language preferences and application id are
     * not passed on.
     */
    fun onAccountSelectionRequired(accounts: List<CrPaymentAccountType>)
    /**
     * Called only when the request comes from this scope's reader.
     */
    fun onSoftwarePinRequested(pinRequest: PinRequestData)
    /**
     * Secure-touch form of the PIN request, likewise only for this scope's reader.
     */
    fun onHardwarePinRequested(pinRequest: SecureTouchPinRequestData)
  }

  /** How the buyer was verified, as the card last said. */
  private var verification: CardTender.Emv.CardholderVerificationMethod? = null
  /**
   * Starts true, and onSigRequested sets it to true again. Only onCardInfo can clear it, from the
   * card's cvmPerformed, so it stays true until card info has said otherwise.
   */
  private var signatureRequired = true

  /**
   * Registers for all three kinds of reader callbacks only once the scope starts; before that the
   * processor hears nothing.
   */
  override fun onEnterScope(scope: MortarScope) {
    cardReaderListeners.setEmvListener(this)
    cardReaderListeners.setPaymentCompletionListener(this)
    cardReaderListeners.setPinRequestListener(this)
  }

  /**
   * The identity checks mean that a processor registered after this one keeps its registrations
   * when this scope ends.
   */
  override fun onExitScope() {
    if (cardReaderListeners.emvListener === this) cardReaderListeners.unsetEmvListener()
    if (cardReaderListeners.paymentCompletionListener === this) cardReaderListeners.unsetPaymentCompletionListener()
    if (cardReaderListeners.pinRequestListener === this) cardReaderListeners.unsetPinRequestListener()
    // The chip payment ends with its scope: the next one starts on the reader again.
    nameFetchInfo.reset()
  }

  /** The server's answer to the authorization request, for the reader to finish the payment on. */
  fun processServerAnswer(arpc: ByteArray) = cardReader.processARPC(arpc)

  /**
   * Ignored unless the tender in edit is a smart card tender. The reader info, auth bytes and card
   * are all on the tender before the listener is told, so the listener can send the tender on
   * straight away.
   */
  override fun sendAuthorization(authorizationBytes: ByteArray, isManual: Boolean, cardInfo: CardInfo) {
    if (!tenderInEdit.isSmartCardTender) return
    val tender = tenderInEdit.requireSmartCardTender()
    tender.setCardReaderInfo(cardReader.cardReaderInfo)
    tender.setAuthData(authorizationBytes.toByteString())
    onCardInfo(cardInfo)
    listener.onAuthorizationRequested()
  }

  /**
   * Applies the same card update as sendAuthorization, but without auth data and without telling
   * the listener.
   */
  override fun onCardholderNameReceived(cardInfo: CardInfo) {
    if (tenderInEdit.isSmartCardTender) onCardInfo(cardInfo)
  }

  /**
   * Callers check isSmartCardTender first; this method does not check it.
   */
  private fun onCardInfo(cardInfo: CardInfo) {
    val tender = tenderInEdit.requireSmartCardTender()
    // Only the last four digits reach the Pan; the card is marked with input type R6.
    tender.setCard(Card.Builder().brand(cardInfo.brand).pan(Pan.fromUnmaskedDigits(cardInfo.last4))
        .name(cardInfo.name).inputType(Card.InputType.R6).build())
    // The ADF name bytes are written as uppercase hex; for example, bytes 0xA0 0x00 give "A000".
    // With no application, the tender's application is left as it was.
    cardInfo.application?.let { tender.setApplication(it.adfName.toByteString().hex().uppercase(), it.label, null, null) }
    // Both fields are overwritten on every card info, so the last message before approval wins.
    verification = SmartCardTender.verificationMethodFor(cardInfo.cvmPerformed)
    signatureRequired = SmartCardTender.requiresSignature(cardInfo.cvmPerformed)
  }

  override fun onListApplications(emvApplications: Array<EmvApplication>) =
    listener.onListApplications(emvApplications)

  override fun onAccountSelectionRequired(
    availableAccounts: List<CrPaymentAccountType>,
    languagePreferences: List<String>,
    applicationId: String
  ) = listener.onAccountSelectionRequired(availableAccounts)

  /**
   * A signature request forces the flag back to true, even if earlier card info cleared it. Later
   * card info can clear it again.
   */
  override fun onSigRequested() {
    signatureRequired = true
  }

  override fun onAudioVisualRequest(audioVisualId: CrAudioVisualId) {
    // Without a payment no sound is played; the sound is tied to the payment's unique client id.
    transaction.payment?.let { sonicBrandingAudioPlayer.playSonicBrandingAudio(audioVisualId, it.uniqueClientId) }
  }

  override fun onPostAuthEvent() = Unit

  /**
   * During fallback the reader wants the chip card inserted again, so the listener is asked for a
   * dip.
   */
  override fun onUseChipCardDuringFallback() = listener.onDipRequired()

  override fun onSwipeForFallback(fallbackIndicator: CardTender.Card.ChipCardFallbackIndicator) =
    listener.onSwipeForFallback(fallbackIndicator)

  /**
   * A successful fallback swipe ends this chip payment, and the listener treats it as terminated.
   * The swipe data is not used here.
   */
  override fun onMagFallbackSwipeSuccess(
    fallbackIndicator: CardTender.Card.ChipCardFallbackIndicator,
    successfulSwipe: SwipeEvents.SuccessfulSwipe
  ) = listener.onPaymentTerminated()

  override fun onMagFallbackSwipeFailed(failedSwipe: SwipeEvents.FailedSwipe) = Unit

  /**
   * Only shows a short warning toast; the listener is not told, so the current screen stays.
   */
  override fun onCardError() {
    hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING, R.string.emv_card_error_title, R.string.emv_card_error_message)
  }

  override fun onCardRemovedDuringPayment() = listener.onCardRemovedDuringPayment()

  override fun onPaymentApproved(
    cardReader: CardReaderInfo,
    relayMessage: ByteArray,
    relayType: CrPaymentStandardMessage,
    offlineApproval: Boolean,
    timings: PaymentTimings
  ) {
    // Results from any other reader are dropped before anything is changed.
    if (!isOurs(cardReader)) return
    val billPayment = transaction.asBillPayment()
    (billPayment?.takeIf { it.hasSmartCardTenderInFlight() }?.requireLastAddedTender() as? SmartCardTender)
        ?.onReaderPaymentComplete(verification, signatureRequired, relayMessage.toByteString())
    // Uses this.cardReader, the scope's reader, because the parameter here is only a
    // CardReaderInfo.
    cardReaderPowerMonitor.onPaymentCompleted(this.cardReader)
    listener.onPaymentApproved()
  }

  override fun onPaymentReversed(
    cardReader: CardReaderInfo,
    messageToReverse: ByteArray,
    reversalType: CrPaymentStandardMessage,
    timings: PaymentTimings
  ) {
    // Reported to the listener as a decline; unlike onPaymentDeclined, the power monitor is not
    // told.
    if (isOurs(cardReader)) listener.onPaymentDeclined()
  }

  override fun onPaymentDeclined(
    cardReader: CardReaderInfo,
    declinedData: ByteArray,
    declineType: CrPaymentStandardMessage,
    timings: PaymentTimings
  ) {
    if (!isOurs(cardReader)) return
    cardReaderPowerMonitor.onPaymentCompleted(this.cardReader)
    listener.onPaymentDeclined()
  }

  override fun onPaymentTerminated(
    cardReader: CardReaderInfo,
    message: CrPaymentStandardMessage,
    timings: PaymentTimings
  ) {
    // The message and timings are dropped; the listener only learns that the payment ended without
    // a result.
    if (isOurs(cardReader)) listener.onPaymentTerminated()
  }

  override fun onPaymentTerminatedDueToSwipe(
    cardReader: CardReaderInfo,
    successfulSwipe: SwipeEvents.SuccessfulSwipe
  ) {
    // A swipe that ends the chip payment is reported like any other termination.
    if (isOurs(cardReader)) listener.onPaymentTerminated()
  }

  override fun onSoftwarePinRequested(cardReaderInfo: CardReaderInfo, pinRequestData: PinRequestData) {
    if (isOurs(cardReaderInfo)) listener.onSoftwarePinRequested(pinRequestData)
  }

  override fun onHardwarePinRequested(cardReaderInfo: CardReaderInfo, requestData: SecureTouchPinRequestData) {
    if (isOurs(cardReaderInfo)) listener.onHardwarePinRequested(requestData)
  }

  /**
   * Matches by id only. For example, an approval from a reader with id 3 is ignored when this
   * scope's reader has id 5.
   */
  private fun isOurs(info: CardReaderInfo) = info.cardReaderId == cardReader.id

  /** Makes the processor of an EMV scope's reader. */
  class Factory @Inject constructor(
    private val readerEventLogger: ReaderEventLogger,
    private val cardReaderHub: CardReaderHub,
    private val cardReader: CardReader,
    private val activeCardReader: ActiveCardReader,
    private val cardReaderPowerMonitor: CardReaderPowerMonitor,
    private val dippedCardTracker: DippedCardTracker,
    private val emvSwipePassthroughEnabler: EmvSwipePassthroughEnabler,
    private val transaction: Transaction,
    private val hudToaster: HudToaster,
    private val mainScheduler: Scheduler,
    private val cardReaderListeners: CardReaderListeners,
    private val tenderInEdit: TenderInEdit,
    private val tenderStarter: TenderStarter,
    private val emvPaymentStarter: EmvPaymentStarter,
    private val nameFetchInfo: CardholderNameProcessor.NameFetchInfo,
    private val buyerLocaleOverride: BuyerLocaleOverride,
    private val secureTouchFeature: SecureTouchFeature,
    private val sonicBrandingAudioPlayer: SonicBrandingAudioPlayer,
    private val features: Features
  ) {
    /**
     * Each call returns a new processor. Its reader listeners are set only when it is registered
     * with a scope and onEnterScope runs.
     */
    fun create(listener: Listener) = EmvProcessor(
        listener, cardReader, cardReaderListeners, cardReaderPowerMonitor,
        transaction, tenderInEdit, hudToaster, sonicBrandingAudioPlayer, nameFetchInfo
    )
  }
}
