/*
 * PaymentProcessor turns the app's requests for one reader (EMV purchases and refunds, e-money
 * requests, application and account choices, issuer responses and PIN pad input) into payment or
 * secure session feature messages. It sends each one through the dispatch that its provider
 * returns. The reader's callbacks come back to the single InternalListener, which routes them to
 * the EMV, NFC, completion, TMN event or PIN listeners, always with this reader's info attached.
 * The two classes share cardReaderInfo's in-payment flag: EMV and e-money starts raise it before
 * sending, and paymentEnded lowers it and resumes firmware updates. VAS, NDEF, e-money write
 * notify, miryo and secure touch requests always throw UnsupportedOperationException.
 */
package com.squareup.cardreader

import com.squareup.cardreader.CardReaderSwig.ContactlessListener
import com.squareup.cardreader.CardReaderSwig.PaymentListener
import com.squareup.cardreader.CardReaderSwig.TmnListener
import com.squareup.cardreader.ReaderEventLogger.PaymentFeatureEvent
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentCardAction
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_ANOTHER_CARD
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_ERROR_TRY_ANOTHER_CARD
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_INSERT_CARD
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_PRESENT_ONLY_ONE
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_SEE_PHONE_FOR_INSTRUCTION
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_UNLOCK_PHONE_TO_PAY
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_INSERT
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_INSERT_AGAIN
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_INSERT_FROM_CONTACTLESS
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_ISSUER_REQUESTED_PRESENT_CARD_AGAIN
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_NONE
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_REQUEST_TAP
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_SWIPE_AGAIN
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_SWIPE_SCHEME
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_SWIPE_TECHNICAL
import com.squareup.cardreader.lcr.CrPaymentPaymentResult
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_REVERSE
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE_WITH_SIGNATURE
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_SCHEME_FALLBACK
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_TERMINATED
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_TIMED_OUT
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.cardreader.lcr.CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE
import com.squareup.cardreader.lcr.CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_REFUND
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.TmnTransactionResult
import com.squareup.dipper.events.TmnEvent.OnTmnCompletionEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDataToTmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnWriteNotify
import com.squareup.protos.client.bills.CardTender.Card.ChipCardFallbackIndicator
import com.squareup.securetouch.SecureTouchApplicationEvent
import com.squareup.wavpool.swipe.SwipeEvents
import javax.inject.Provider
import shadow.com.squareup.Card

/**
 * The payments of one legacy reader. Requests go to the reader as payment and secure session
 * feature messages through its [CardReaderDispatch]; what the reader reports comes back through
 * [internalListener] and goes out to the [cardReaderListeners] with this reader's info. A payment
 * marks the reader as in payment until it completes, when firmware updates may resume.
 */
class PaymentProcessor<D : CardReaderDispatch>(
  private val cardReaderListeners: RealCardReaderListeners,
  private val cardReaderDispatch: Provider<D>,
  private val cardReaderInfo: CardReaderInfo,
  private val magSwipeFailureFilter: MagSwipeFailureFilter,
  private val resumesUpdates: ResumesUpdates
) {
  /**
   * The reader factory passes this one instance as the payment, contactless and TMN listener when
   * it sets up its payment feature, so every callback lands in this class and shares its state.
   */
  val internalListener = InternalListener()

  /**
   * The provider is asked on every send instead of being held once, so each message goes to
   * whatever dispatch it returns at that moment; in the factory that is the reader itself, which
   * drops messages while disconnected.
   */
  private fun send(message: ReaderInput) = cardReaderDispatch.get().send(message)

  /**
   * Purchases and refunds share startEmvPayment; they differ only in the transaction type put on
   * the message.
   */
  fun startPayment(
    chargeAmountCents: Long,
    timeMillis: Long
  ) = startEmvPayment(chargeAmountCents, timeMillis, refund = false)

  fun startRefund(
    refundAmountCents: Long,
    timeMillis: Long
  ) = startEmvPayment(refundAmountCents, timeMillis, refund = true)

  /**
   * The start is logged and the in-payment flag is set before the message goes out. The reader
   * therefore counts as busy while the request is in flight, and it stays busy until paymentEnded
   * runs.
   */
  private fun startEmvPayment(
    amountCents: Long,
    timeMillis: Long,
    refund: Boolean
  ) {
    cardReaderInfo.setInPayment()
    cardReaderListeners.logPaymentFeatureEvent(
      PaymentFeatureEvent(cardReaderInfo, PaymentFeatureEvent.Event.START_PAYMENT)
    )
    // For example, startRefund(500, t) sends StartEmvPaymentInteraction(500, REFUND, t), and
    // startPayment(500, t) sends the same message with PURCHASE.
    val type = if (refund) CR_PAYMENT_TRANSACTION_TYPE_REFUND else CR_PAYMENT_TRANSACTION_TYPE_PURCHASE
    send(PaymentFeatureMessage.StartEmvPaymentInteraction(amountCents, type, timeMillis))
  }

  /**
   * A card info request leaves the in-payment flag untouched and logs nothing.
   */
  fun getCardInfo(timeMillis: Long) = send(PaymentFeatureMessage.GetCardInfo(timeMillis))

  fun startTmnPayment(
    brandId: CrsTmnBrandId,
    tmnId: String,
    amountCents: Long
  ) = startTmn(TmnRequestType.TMN_REQUEST_TRANSACTION, brandId, tmnId, amountCents)

  fun startTmnRefund(
    brandId: CrsTmnBrandId,
    tmnId: String,
    amountCents: Long
  ) = startTmn(TmnRequestType.TMN_REQUEST_CANCELLATION, brandId, tmnId, amountCents)

  fun startTmnCheckBalance(
    brandId: CrsTmnBrandId,
    tmnId: String,
    amountCents: Long
  ) = startTmn(TmnRequestType.TMN_REQUEST_CHECK_BALANCE, brandId, tmnId, amountCents)

  fun startTmnTestPayment(
    brandId: CrsTmnBrandId,
    tmnId: String,
    amountCents: Long
  ) = startTmn(TmnRequestType.TMN_REQUEST_ONLINE_TEST, brandId, tmnId, amountCents)

  /**
   * All four e-money requests come through here. Unlike the EMV start, this marks the reader as in
   * payment but logs no START_PAYMENT event.
   */
  private fun startTmn(
    requestType: TmnRequestType,
    brandId: CrsTmnBrandId,
    tmnId: String,
    amountCents: Long
  ) {
    cardReaderInfo.setInPayment()
    // The brand converts by name: TmnBrandId.valueOf throws IllegalArgumentException if the POS
    // enum has no constant with brandId's name.
    send(
      PaymentFeatureMessage.StartTmnPaymentInteraction(
        requestType, tmnId, TmnBrandId.valueOf(brandId.name), amountCents
      )
    )
  }

  /**
   * The raw bytes travel to the reader as a List<Byte> on the message, the same way as
   * processARPC.
   */
  fun sendTmnBytesToReader(tmnData: ByteArray) =
    send(PaymentFeatureMessage.TmnSendBytesToReader(tmnData.asList()))

  /** An e-money request is cancelled like any payment on the reader. */
  fun cancelTmnRequest() = send(PaymentFeatureMessage.CancelPayment)

  /**
   * This and the next six methods call unsupported and so always throw. Declaring Unit keeps their
   * signatures the same as the sending methods.
   */
  fun ackTmnWriteNotify(): Unit = unsupported("TMN write notify acknowledgement")

  fun startTmnMiryo(
    tmnData: ByteArray,
    cardToken: String
  ): Unit = unsupported("TMN miryo")

  fun startVasPayment(
    vasData: ByteArray,
    cardToken: String,
    chargeAmountCents: Long,
    timeMillis: Long
  ): Unit = unsupported("VAS payments")

  fun startVasOnly(vasData: ByteArray): Unit = unsupported("VAS")

  fun startReadNdef(
    appType: NdefApplicationType,
    input: ByteArray
  ): Unit = unsupported("NDEF reads")

  fun startWriteNdef(
    ndefCard: NdefCard,
    isForLock: Boolean
  ): Unit = unsupported("NDEF writes")

  fun onSecureTouchApplicationEvent(event: SecureTouchApplicationEvent): Unit =
    unsupported("secure touch")

  /** The reader's feature messages carry none of these requests. */
  private fun unsupported(what: String) {
    // For example, unsupported("NDEF reads") throws with the text "The reader takes no NDEF reads
    // requests."
    throw UnsupportedOperationException("The reader takes no $what requests.")
  }

  /**
   * A power-up hint is sent whether or not a payment is running, and it changes no state here.
   */
  fun sendPowerupHint(timeoutSeconds: Int) =
    send(PaymentFeatureMessage.SendReaderPowerupHint(timeoutSeconds))

  fun cancelPayment() = send(PaymentFeatureMessage.CancelPayment)

  fun selectApplication(application: EmvApplication) =
    send(PaymentFeatureMessage.SelectApplication(application))

  /**
   * The POS constant is the native name with its leading CR_ removed, the same rule toPosEnum
   * uses. valueOf throws IllegalArgumentException if no POS constant has that name.
   */
  fun selectAccountType(accountType: CrPaymentAccountType) =
    send(
      PaymentFeatureMessage.SelectAccountType(
        PaymentAccountType.valueOf(accountType.name.removePrefix("CR_"))
      )
    )

  /**
   * The issuer's response bytes go to the reader as a list; the result comes back later through
   * onPaymentComplete.
   */
  fun processARPC(arpcResponse: ByteArray) =
    send(PaymentFeatureMessage.ProcessARPC(arpcResponse.asList()))

  /**
   * These four PIN pad steps go as secure session feature messages, not payment ones, and they
   * leave the in-payment flag alone.
   */
  fun onPinPadReset() = send(SecureSessionFeatureMessage.PinPadReset)

  fun onPinDigitEntered(digit: Int) = send(SecureSessionFeatureMessage.OnPinDigitEntered(digit))

  fun onPinBypass() = send(SecureSessionFeatureMessage.OnPinBypass)

  fun submitPinBlock() = send(SecureSessionFeatureMessage.SubmitPinBlock)

  /** Forgets the payment in progress, if any. */
  fun reset() {
    // This runs the same steps as a completion, so updates resume even when no payment was in
    // progress.
    paymentEnded()
  }

  /**
   * Called from reset, from every onPaymentComplete result, from onSwipePassthrough and from
   * onTmnTransactionComplete. It clears the flag first, then resumes the paused updates.
   */
  private fun paymentEnded() {
    cardReaderInfo.setNotInPayment()
    resumesUpdates.resumeUpdates()
  }

  /**
   * The card carries only brand, name and the R6 input type. With a null cardInfo, brand and name
   * are null and both track flags are false.
   */
  private fun swipeOf(cardInfo: CardInfo?): SwipeEvents.SuccessfulSwipe {
    val card = Card.Builder()
      .brand(cardInfo?.brand)
      .name(cardInfo?.name)
      .inputType(Card.InputType.R6)
      .build()
    return SwipeEvents.SuccessfulSwipe(
      card, cardInfo?.hasTrack1Data() ?: false, cardInfo?.hasTrack2Data() ?: false
    )
  }

  /** What the reader reports, handed on to the app's listeners. */
  inner class InternalListener : PaymentListener, ContactlessListener, TmnListener {
    /**
     * cardPresenceRequired is not passed on; the EMV listener gets the authorization data and card
     * info, with false as its second argument.
     */
    override fun onEmvAuthRequest(
      data: ByteArray,
      cardPresenceRequired: Boolean,
      cardInfo: CardInfo
    ) {
      cardReaderListeners.emvListener.sendAuthorization(data, false, cardInfo)
    }

    override fun onPaymentComplete(
      data: ByteArray,
      paymentResult: CrPaymentPaymentResult,
      approvedOffline: Boolean,
      cardInfo: CardInfo?,
      standardMessage: CrPaymentStandardMessage,
      timings: PaymentTimings
    ) {
      // The payment is ended before the result is examined. The flag is therefore down and updates
      // resume for every result, including any that matches no branch below, before a listener
      // runs.
      paymentEnded()
      val completion = cardReaderListeners.paymentCompletionListener
      when (paymentResult) {
        CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE ->
          completion.onPaymentApproved(cardReaderInfo, data, standardMessage, approvedOffline, timings)
        // Approval is reported first, then the signature request, so the listener already knows
        // the payment is approved when it is asked for a signature.
        CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE_WITH_SIGNATURE -> {
          completion.onPaymentApproved(cardReaderInfo, data, standardMessage, approvedOffline, timings)
          cardReaderListeners.emvListener.onSigRequested()
        }
        CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE ->
          completion.onPaymentDeclined(cardReaderInfo, data, standardMessage, timings)
        CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_REVERSE ->
          completion.onPaymentReversed(cardReaderInfo, data, standardMessage, timings)
        // A termination and a timeout are reported the same way, with no data bytes.
        CR_PAYMENT_PAYMENT_RESULT_TERMINATED, CR_PAYMENT_PAYMENT_RESULT_TIMED_OUT ->
          completion.onPaymentTerminated(cardReaderInfo, standardMessage, timings)
        // A plain swipe result ends the chip payment as a swipe. The two fallback swipes instead
        // go to the EMV listener, tagged SCHEME or TECHNICAL.
        CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE ->
          completion.onPaymentTerminatedDueToSwipe(cardReaderInfo, swipeOf(cardInfo))
        CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_SCHEME_FALLBACK ->
          cardReaderListeners.emvListener.onMagFallbackSwipeSuccess(
            ChipCardFallbackIndicator.SCHEME, swipeOf(cardInfo)
          )
        CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK ->
          cardReaderListeners.emvListener.onMagFallbackSwipeSuccess(
            ChipCardFallbackIndicator.TECHNICAL, swipeOf(cardInfo)
          )
      }
    }

    /**
     * The choice made from these applications comes back through selectApplication.
     */
    override fun onListApplications(applications: Array<EmvApplication>) {
      cardReaderListeners.emvListener.onListApplications(applications)
    }

    /**
     * The account the buyer picks comes back through selectAccountType, which converts it to the
     * POS enum.
     */
    override fun onAccountSelectionRequired(
      accounts: List<CrPaymentAccountType>,
      languagePreferences: List<String>,
      applicationId: String
    ) {
      cardReaderListeners.emvListener.onAccountSelectionRequired(
        accounts, languagePreferences, applicationId
      )
    }

    override fun onCardholderNameReceived(cardInfo: CardInfo) {
      cardReaderListeners.emvListener.onCardholderNameReceived(cardInfo)
    }

    /** A swipe during a dip payment ends the payment as a swipe. */
    override fun onSwipePassthrough(
      data: ByteArray,
      cardInfo: CardInfo
    ) {
      // This ends the payment the same way as the MAGSWIPE result of onPaymentComplete; the raw
      // data bytes are not passed on.
      paymentEnded()
      cardReaderListeners.paymentCompletionListener
        .onPaymentTerminatedDueToSwipe(cardReaderInfo, swipeOf(cardInfo))
    }

    override fun onContactlessEmvAuthRequest(
      data: ByteArray,
      cardPresenceRequired: Boolean,
      cardInfo: CardInfo
    ) {
      // A contactless authorization goes to the NFC listener with this reader's info, not to the
      // EMV listener; cardPresenceRequired is not passed on.
      cardReaderListeners.getNfcListener().onNfcAuthorizationRequestReceived(cardReaderInfo, data, cardInfo)
    }

    override fun onCardActionRequired(
      cardAction: CrPaymentCardAction,
      standardMessage: CrPaymentStandardMessage
    ) {
      // Insert and swipe prompts go to the EMV listener and contactless prompts to the NFC
      // listener; standardMessage is not passed on in any branch.
      val emv = cardReaderListeners.emvListener
      val nfc = cardReaderListeners.getNfcListener()
      when (cardAction) {
        // NONE asks for nothing, so no listener is called.
        CR_PAYMENT_CARD_ACTION_NONE -> Unit
        // A first insert request and a repeated one both reach the listener as the same
        // chip-during-fallback call.
        CR_PAYMENT_CARD_ACTION_INSERT, CR_PAYMENT_CARD_ACTION_INSERT_AGAIN ->
          emv.onUseChipCardDuringFallback()
        CR_PAYMENT_CARD_ACTION_SWIPE_TECHNICAL ->
          emv.onSwipeForFallback(ChipCardFallbackIndicator.TECHNICAL)
        CR_PAYMENT_CARD_ACTION_SWIPE_SCHEME ->
          emv.onSwipeForFallback(ChipCardFallbackIndicator.SCHEME)
        // A failed fallback swipe reaches the listener only when
        // magSwipeFailureFilter.shouldFilter() returns false; otherwise the prompt is dropped.
        CR_PAYMENT_CARD_ACTION_SWIPE_AGAIN ->
          if (!magSwipeFailureFilter.shouldFilter()) {
            emv.onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe(false))
          }
        // Both of these reach the NFC listener as the same generic action-required call.
        CR_PAYMENT_CARD_ACTION_INSERT_FROM_CONTACTLESS,
        CR_PAYMENT_CARD_ACTION_CONTACTLESS_SEE_PHONE_FOR_INSTRUCTION ->
          nfc.onNfcActionRequired(cardReaderInfo)
        CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_ANOTHER_CARD ->
          nfc.onNfcTryAnotherCard(cardReaderInfo)
        CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN ->
          nfc.onNfcPresentCardAgain(cardReaderInfo)
        CR_PAYMENT_CARD_ACTION_CONTACTLESS_PRESENT_ONLY_ONE ->
          nfc.onNfcCollisionDetected(cardReaderInfo)
        CR_PAYMENT_CARD_ACTION_CONTACTLESS_UNLOCK_PHONE_TO_PAY ->
          nfc.onNfcUnlockDevice(cardReaderInfo)
        CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_ERROR_TRY_ANOTHER_CARD ->
          nfc.onNfcLimitExceededTryAnotherCard(cardReaderInfo)
        CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_INSERT_CARD ->
          nfc.onNfcLimitExceededInsertCard(cardReaderInfo)
        CR_PAYMENT_CARD_ACTION_REQUEST_TAP -> nfc.onRequestTapCard(cardReaderInfo)
        CR_PAYMENT_CARD_ACTION_ISSUER_REQUESTED_PRESENT_CARD_AGAIN ->
          nfc.onIssuerRequestedPresentCardAgain(cardReaderInfo)
      }
    }

    override fun onAudioVisualRequest(audioVisualId: CrAudioVisualId) {
      cardReaderListeners.getNfcListener().onAudioVisualRequest(audioVisualId)
    }

    override fun onTmnDataToTmn(
      transactionId: String,
      data: ByteArray
    ) {
      // Bytes that the reader sends to the e-money service go out as an event. Their answer comes
      // back through sendTmnBytesToReader.
      cardReaderListeners.publishTmnEvent(OnTmnDataToTmnEvent(transactionId, data))
    }

    override fun onTmnTransactionComplete(
      result: TmnTransactionResult,
      timings: PaymentTimings
    ) {
      // Of the e-money callbacks, only completion ends the payment; data and write notify events
      // leave the flag up.
      paymentEnded()
      cardReaderListeners.publishTmnEvent(OnTmnCompletionEvent(result, timings))
    }

    override fun onTmnWriteNotify(
      balanceBefore: Int,
      amount: Int,
      miryoData: ByteArray
    ) {
      // Acknowledging this notification is one of the unsupported requests, since
      // ackTmnWriteNotify always throws.
      cardReaderListeners.publishTmnEvent(OnTmnWriteNotify(balanceBefore, amount, miryoData))
    }

    /**
     * This is not a listener override; the reader factory calls it when the connected reader's
     * messages include a PIN request, and it hands the request on with this reader's info.
     */
    fun onSoftwarePinRequested(pinRequestData: PinRequestData) {
      cardReaderListeners.pinRequestListener.onSoftwarePinRequested(cardReaderInfo, pinRequestData)
    }
  }
}
