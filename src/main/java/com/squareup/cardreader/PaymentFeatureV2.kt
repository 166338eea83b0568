/*
 * Connects a card reader's native payment library to the point-of-sale side in both directions.
 * handleMessage turns each incoming PaymentFeatureMessage into one native call on a shared feature
 * pointer, then sends the call's result to the POS and also returns it. That pointer is created by
 * the InitializePaymentFeature message, which must arrive before any other message, and
 * resetIfInitilized terminates and frees it. The native library calls back into this object, which
 * was passed to it at initialization, with card, payment and TMN events. Each callback first hands
 * the raw arguments to the legacy delegate, if there is one, then converts the integer codes into
 * POS types and sends the result.
 */
package com.squareup.cardreader

import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEFAULT
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CancelPayment
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CheckCardPresence
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.EnableSwipePassthrough
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.GetCardInfo
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.InitializePaymentFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.ProcessARPC
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SelectAccountType
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SelectApplication
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SendReaderPowerupHint
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.StartEmvPaymentInteraction
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.StartTmnPaymentInteraction
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.TmnSendBytesToReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.CardAction
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAccountSelectionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnApplicationSelectionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAudioRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAudioVisualRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardActionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardholderNameReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnContactlessEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnDisplayRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnReadNdefComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnSwipePassthrough
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnDataToTmn
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnTransactionComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnWriteNotify
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnVasResponse
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnWriteNdefComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.PaymentFeatureResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentCardAction
import com.squareup.cardreader.lcr.CrPaymentCardAction.*
import com.squareup.cardreader.lcr.CrPaymentPaymentResult
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.*
import com.squareup.cardreader.lcr.CrPaymentResult
import com.squareup.cardreader.lcr.CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.cardreader.lcr.CrPaymentStandardMessage.*
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_payment_t
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Arrays
import shadow.timber.log.Timber

/**
 * Serves as the message handler for POS requests and as the callback target for the native
 * library; posSender carries every outbound event and result, and legacyDelegate gets a parallel
 * copy of each native callback.
 */
class PaymentFeatureV2(
  private val posSender: SendsToPos<ReaderOutput.PaymentFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val legacyDelegate: SingleReaderLegacyDelegateProvider,
  private val paymentFeatureNative: PaymentFeatureNativeInterface
) : CanReset, PaymentFeature, ReaderMessageHandler<PaymentFeatureMessage, Unit, ReaderOutput.PaymentFeatureOutput.PaymentFeatureResult> {
  /**
   * Native handle that every message except InitializePaymentFeature passes to the library; before
   * initialization, reading it throws UninitializedPropertyAccessException, which is why
   * resetIfInitilized checks isInitialized first.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_payment_t

  /**
   * Looked up again on each callback rather than cached, so a delegate that changes or becomes
   * null between events is honored; callbacks use ?. so a missing delegate only skips the legacy
   * path.
   */
  private fun delegate() = legacyDelegate.delegate()

  override fun handleMessage(
    message: PaymentFeatureMessage,
    context: Unit
  ): PaymentFeatureResult {
    // Every branch yields the CrPaymentResult of one native call; as an expression over the sealed
    // message type, the when must cover every PaymentFeatureMessage subtype, so a new message type
    // fails compilation until it is handled here.
    val result = when (message) {
      is InitializePaymentFeature -> initializePayment(message.mcc, message.currencyCode)
      is StartEmvPaymentInteraction -> {
        // The native call takes the transaction time as separate year, month, day, hour, minute
        // and second arguments, so the millisecond timestamp is split into fields once and passed
        // field by field.
        val time = message.timeMillis.asTime()
        // The account type is fixed to PAYMENT_ACCOUNT_TYPE_DEFAULT here; a different account is
        // chosen later through SelectAccountType after the reader raises
        // onAccountSelectionRequired.
        paymentFeatureNative.payment_start_payment(
          featurePointer,
          message.amountAuthorized,
          PAYMENT_ACCOUNT_TYPE_DEFAULT.toSwigEnum().swigValue(),
          message.transactionType.swigValue(),
          time.year,
          time.month,
          time.day,
          time.hour,
          time.minute,
          time.second
        )
      }
      is GetCardInfo -> {
        // Same time split as for starting a payment, because the native card-info call takes the
        // same field-by-field timestamp.
        val time = message.timeMillis.asTime()
        // Reads card information without an amount or a transaction type, unlike
        // payment_start_payment.
        paymentFeatureNative.payment_get_card_info(
          featurePointer,
          time.year,
          time.month,
          time.day,
          time.hour,
          time.minute,
          time.second
        )
      }
      is StartTmnPaymentInteraction -> paymentFeatureNative.payment_tmn_start_transaction(
        featurePointer,
        message.requestType.toSwigEnum(),
        message.transactionId,
        message.brandId.toSwigEnum(),
        message.amountAuthorized
      )
      is CancelPayment -> paymentFeatureNative.cr_payment_cancel_payment(featurePointer)
      is SelectApplication -> paymentFeatureNative.payment_select_application(
        featurePointer,
        message.application.adfName
      )
      is ProcessARPC -> paymentFeatureNative.payment_process_server_response(
        featurePointer,
        message.data.toByteArray()
      )
      is CheckCardPresence -> paymentFeatureNative.cr_payment_request_card_presence(featurePointer)
      is EnableSwipePassthrough -> paymentFeatureNative.cr_payment_enable_swipe_passthrough(
        featurePointer,
        message.enable
      )
      is SendReaderPowerupHint -> paymentFeatureNative.payment_send_powerup_hint(
        featurePointer,
        message.timeoutSeconds
      )
      is SelectAccountType -> paymentFeatureNative.payment_select_account_type(
        featurePointer,
        message.accountType.toSwigEnum()
      )
      is TmnSendBytesToReader -> sendTmnBytesToReader(message.tmnBytes.toByteArray())
    }
    // The POS receives the result through posSender and the caller receives a separate but equal
    // PaymentFeatureResult, so both see the outcome of the same native call paired with the
    // message that caused it.
    posSender.sendResponseToPos(PaymentFeatureResult(result, message))
    return PaymentFeatureResult(result, message)
  }

  /**
   * Hands the native library the reader pointer and this object as the callback receiver, together
   * with the merchant category and currency codes, and stores the returned handle in
   * featurePointer for all later messages.
   */
  private fun initializePayment(mcc: Int, currencyCode: Int): CrPaymentResult {
    // Assigning again on a second InitializePaymentFeature overwrites the stored handle, so later
    // messages go to the newest one.
    featurePointer = paymentFeatureNative.payment_initialize(
      cardreaderProvider.cardreaderPointer(),
      this, mcc, currencyCode
    )
    // The result is the constant success value; the outcome of the native call reaches the rest of
    // the class only through the stored pointer.
    return CR_PAYMENT_RESULT_SUCCESS
  }

  /**
   * Does nothing if no initialize message has been handled yet, which makes reset harmless on a
   * feature that never started.
   */
  override fun resetIfInitilized() {
    if (this::featurePointer.isInitialized) {
      // Termination is called before free, so the native side can finish with the handle before
      // its memory is released; reversing the two calls would pass a freed handle to termination.
      paymentFeatureNative.cr_payment_term(featurePointer)
      paymentFeatureNative.cr_payment_free(featurePointer)
    }
  }

  /**
   * Passes opaque TMN bytes through to the reader unchanged and returns the native result for
   * handleMessage to report.
   */
  private fun sendTmnBytesToReader(tmnBytes: ByteArray): CrPaymentResult {
    return paymentFeatureNative.payment_tmn_send_bytes_to_reader(featurePointer, tmnBytes)
  }

  /**
   * presenceWasPreviouslyUnknown reaches only the legacy delegate; the POS event carries just
   * present and willContinuePayment.
   */
  override fun onCardPresenceChanged(
    present: Boolean,
    willContinuePayment: Boolean,
    presenceWasPreviouslyUnknown: Boolean
  ) {
    delegate()?.onCardPresenceChanged(
        present,
        willContinuePayment,
        presenceWasPreviouslyUnknown
    )
    posSender.sendResponseToPos(OnCardPresenceChanged(present, willContinuePayment))
  }

  /**
   * The native side reports the action and the message as raw integers; swigToEnum maps each to
   * its native enum, and the private mappers below convert those into POS types.
   */
  override fun onCardActionRequired(cardActionCode: Int, stdMsgCode: Int) {
    delegate()?.onCardActionRequired(cardActionCode, stdMsgCode)
    posSender.sendResponseToPos(
      OnCardActionRequired(
          CrPaymentCardAction.swigToEnum(cardActionCode).toCardAction(),
          CrPaymentStandardMessage.swigToEnum(stdMsgCode).toStandardMessage()
        )
    )
  }

  /**
   * The array is wrapped as a list for the POS so the application can be chosen later, with a
   * SelectApplication message whose adfName comes from one of these entries.
   */
  override fun onListApplications(applications: Array<EmvApplication>) {
    delegate()?.onListApplications(applications)
    posSender.sendResponseToPos(
        OnApplicationSelectionRequired(applications.asList())
    )
  }

  /**
   * The account integers become native account enums and then POS enums in the same order, and the
   * language bytes are split into two-character codes by languagePrefsFromBytes.
   */
  override fun onAccountSelectionRequired(
    accounts: IntArray,
    languageBytes: ByteArray,
    applicationId: String
  ) {
    delegate()?.onAccountSelectionRequired(accounts, languageBytes, applicationId)
    posSender.sendResponseToPos(
      OnAccountSelectionRequired(
          accountTypesFromInt(accounts).map { it.toPosEnum() },
          languagePrefsFromBytes(languageBytes),
          applicationId
        )
    )
  }

  /**
   * Ends an EMV or swipe payment; cardInfo may be null, in which case the POS event gets a null
   * card description.
   */
  override fun onPaymentComplete(
    data: ByteArray,
    paymentResultCode: Int,
    approvedOffline: Boolean,
    cardInfo: CardInfo?,
    stdMsgCode: Int,
    paymentTimingsArray: Array<out PaymentTiming>,
    cardActionCode: Int
  ) {
    delegate()?.onPaymentComplete(
        data,
        paymentResultCode,
        approvedOffline,
        cardInfo,
        stdMsgCode,
        paymentTimingsArray,
        cardActionCode
    )
    // The result and standard-message codes are mapped to POS types, but the card action is passed
    // on as the native CrPaymentCardAction enum rather than through toCardAction as
    // onCardActionRequired does.
    posSender.sendResponseToPos(
      OnPaymentComplete(
          data.asList(),
          CrPaymentPaymentResult.swigToEnum(paymentResultCode).toPaymentResult(),
          approvedOffline,
          cardInfo?.toCardDescription(),
          CrPaymentStandardMessage.swigToEnum(stdMsgCode).toStandardMessage(),
          paymentTimingsArray.asList(),
          CrPaymentCardAction.swigToEnum(cardActionCode)
        )
    )
  }

  /**
   * Contact EMV authorization request; the data is sent to the POS as a list, to be answered later
   * by a ProcessARPC message carrying the server response.
   */
  override fun onEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) {
    delegate()?.onEmvAuthRequest(data, cardPresenceRequired, cardInfo)
    posSender.sendResponseToPos(
        OnEmvAuthRequest(data.asList(), cardPresenceRequired, cardInfo.toCardDescription())
    )
  }

  /**
   * Same shape as onEmvAuthRequest, but emitted as a separate event type so the POS can tell a
   * contactless authorization from a contact one.
   */
  override fun onContactlessEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) {
    delegate()?.onContactlessEmvAuthRequest(data, cardPresenceRequired, cardInfo)
    posSender.sendResponseToPos(
        OnContactlessEmvAuthRequest(
          data.asList(),
          cardPresenceRequired,
          cardInfo.toCardDescription()
        )
    )
  }

  /**
   * TMN authorization data goes to the POS as a list with no card description, unlike the EMV
   * requests.
   */
  override fun onTmnAuthRequest(data: ByteArray) {
    delegate()?.onTmnAuthRequest(data)
    posSender.sendResponseToPos(OnTmnAuthRequest(data.asList()))
  }

  /**
   * Swipe data reaches this callback only after EnableSwipePassthrough has turned passthrough on,
   * and is forwarded with the card description.
   */
  override fun onSwipePassthrough(
    data: ByteArray,
    cardInfo: CardInfo
  ) {
    delegate()?.onSwipePassthrough(data, cardInfo)
    posSender.sendResponseToPos(OnSwipePassthrough(data.asList(), cardInfo.toCardDescription()))
  }

  override fun onCardholderNameReceived(cardInfo: CardInfo) {
    delegate()?.onCardholderNameReceived(cardInfo)
    posSender.sendResponseToPos(OnCardholderNameReceived(cardInfo.toCardDescription()))
  }

  /**
   * The transaction id goes with the data so the POS can match it to the TMN transaction started
   * by StartTmnPaymentInteraction.
   */
  override fun onTmnDataToTmn(
    transactionId: String,
    data: ByteArray
  ) {
    delegate()?.onTmnDataToTmn(transactionId, data)
    posSender.sendResponseToPos(OnTmnDataToTmn(transactionId, data.asList()))
  }

  override fun onTmnTransactionComplete(
    tmnTransactionResultCode: Int,
    paymentTimingsArray: Array<out PaymentTiming>
  ) {
    // The delegate gets the raw array; the POS gets a list view of it and a result mapped through
    // the native TMN result enum.
    delegate()?.onTmnTransactionComplete(tmnTransactionResultCode, paymentTimingsArray)
    val paymentTimings = paymentTimingsArray.asList()
    posSender.sendResponseToPos(
      OnTmnTransactionComplete(
          com.squareup.cardreader.lcr.TmnTransactionResult.swigToEnum(tmnTransactionResultCode).toPosEnum(),
          paymentTimings
        )
    )
  }

  /**
   * Only the message code is mapped to an enum; amount and balance pass through as the strings the
   * reader supplied.
   */
  override fun onDisplayRequest(
    displayMessageCode: Int,
    amount: String,
    balance: String
  ) {
    delegate()?.onDisplayRequest(displayMessageCode, amount, balance)
    posSender.sendResponseToPos(
      OnDisplayRequest(
          CrsTmnMessage.swigToEnum(displayMessageCode).toPosEnum(),
          amount,
          balance
        )
    )
  }

  /**
   * The integer audio code is mapped through the native TMN audio enum into the POS type.
   */
  override fun onAudioRequest(audioMessageCode: Int) {
    delegate()?.onAudioRequest(audioMessageCode)
    posSender.sendResponseToPos(
      OnAudioRequest(
          CrsTmnAudio.swigToEnum(audioMessageCode).toPosEnum()
        )
    )
  }

  /**
   * Balance, amount and the byte payload go only to the legacy delegate; the POS is sent the
   * OnTmnWriteNotify object, which carries none of them.
   */
  override fun onTmnWriteNotify(
    balanceBefore: Int,
    amount: Int,
    miryoData: ByteArray
  ) {
    delegate()?.onTmnWriteNotify(balanceBefore, amount, miryoData)
    posSender.sendResponseToPos(OnTmnWriteNotify)
  }

  /**
   * One-to-one mapping from native card actions to POS card actions; as an exhaustive when over an
   * enum, a new native constant stops compilation until a branch is added.
   */
  private fun CrPaymentCardAction.toCardAction(): CardAction {
    return when (this) {
      CR_PAYMENT_CARD_ACTION_NONE -> CardAction.None
      CR_PAYMENT_CARD_ACTION_INSERT -> CardAction.InsertCard
      CR_PAYMENT_CARD_ACTION_INSERT_AGAIN -> CardAction.ReinsertCard
      CR_PAYMENT_CARD_ACTION_SWIPE_TECHNICAL -> CardAction.RequestSwipeTechnical
      CR_PAYMENT_CARD_ACTION_SWIPE_SCHEME -> CardAction.RequestSwipeScheme
      CR_PAYMENT_CARD_ACTION_SWIPE_AGAIN -> CardAction.SwipeAgain
      CR_PAYMENT_CARD_ACTION_INSERT_FROM_CONTACTLESS -> CardAction.InsertFromContactless
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_ANOTHER_CARD -> CardAction.ContactlessErrorTryAnotherCard
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN -> CardAction.ContactlessErrorTryAgain
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_SEE_PHONE_FOR_INSTRUCTION -> CardAction.ContactlessSeePhone
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_PRESENT_ONLY_ONE -> CardAction.ContactlessPresentOnlyOne
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_UNLOCK_PHONE_TO_PAY -> CardAction.ContactlessUnlockPhoneToPay
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_ERROR_TRY_ANOTHER_CARD -> CardAction.ContactlessCardLimitExceededTryAnotherCard
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_INSERT_CARD -> CardAction.ContactlessLimitExceededInsertCard
      CR_PAYMENT_CARD_ACTION_REQUEST_TAP -> CardAction.RequestTap
      CR_PAYMENT_CARD_ACTION_ISSUER_REQUESTED_PRESENT_CARD_AGAIN -> CardAction.IssuerRequestedPresentCardAgain
    }
  }

  /**
   * Maps the native payment outcome to the POS result; for example
   * CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK becomes
   * SuccessMagstripeTechnicalFallback, and a new native value needs a new branch to compile.
   */
  private fun CrPaymentPaymentResult.toPaymentResult(): PaymentResult {
    return when (this) {
      CR_PAYMENT_PAYMENT_RESULT_TERMINATED -> PaymentResult.Terminated
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE -> PaymentResult.SuccessIccApprove
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE_WITH_SIGNATURE -> PaymentResult.SuccessIccApproveWithSignature
      CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE -> PaymentResult.FailureIccDecline
      CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_REVERSE -> PaymentResult.FailureIccReverse
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE -> PaymentResult.SuccessMagstripe
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_SCHEME_FALLBACK -> PaymentResult.SuccessMagstripeSchemeFallback
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK -> PaymentResult.SuccessMagstripeTechnicalFallback
      CR_PAYMENT_PAYMENT_RESULT_TIMED_OUT -> PaymentResult.TimedOut
    }
  }

  /**
   * Maps each native standard display message to its POS counterpart one by one; it is used by
   * both onCardActionRequired and onPaymentComplete.
   */
  private fun CrPaymentStandardMessage.toStandardMessage(): StandardPaymentMessage {
    return when (this) {
      CR_PAYMENT_STD_MSG_NONE -> StandardPaymentMessage.None
      CR_PAYMENT_STD_MSG_AMOUNT -> StandardPaymentMessage.Amount
      CR_PAYMENT_STD_MSG_AMOUNT_OK -> StandardPaymentMessage.AmountOk
      CR_PAYMENT_STD_MSG_APPROVED -> StandardPaymentMessage.Approved
      CR_PAYMENT_STD_MSG_CALL_YOUR_BANK -> StandardPaymentMessage.CallYourBank
      CR_PAYMENT_STD_MSG_CANCEL_OR_ENTER -> StandardPaymentMessage.CancelOrEnter
      CR_PAYMENT_STD_MSG_CARD_ERROR -> StandardPaymentMessage.CardError
      CR_PAYMENT_STD_MSG_DECLINED -> StandardPaymentMessage.Declined
      CR_PAYMENT_STD_MSG_ENTER_AMOUNT -> StandardPaymentMessage.EnterAmount
      CR_PAYMENT_STD_MSG_ENTER_PIN -> StandardPaymentMessage.EnterPin
      CR_PAYMENT_STD_MSG_INCORRECT_PIN -> StandardPaymentMessage.IncorrectPin
      CR_PAYMENT_STD_MSG_INSERT_CARD -> StandardPaymentMessage.InsertCard
      CR_PAYMENT_STD_MSG_NOT_ACCEPTED -> StandardPaymentMessage.NotAccepted
      CR_PAYMENT_STD_MSG_PIN_OK -> StandardPaymentMessage.PinOk
      CR_PAYMENT_STD_MSG_PLEASE_WAIT -> StandardPaymentMessage.PleaseWait
      CR_PAYMENT_STD_MSG_PROCESSING_ERROR -> StandardPaymentMessage.ProcessingError
      CR_PAYMENT_STD_MSG_REMOVE_CARD -> StandardPaymentMessage.RemoveCard
      CR_PAYMENT_STD_MSG_USE_CHIP_READER -> StandardPaymentMessage.UseChipReader
      CR_PAYMENT_STD_MSG_USE_MAG_STRIP -> StandardPaymentMessage.UseMagStrip
      CR_PAYMENT_STD_MSG_TRY_AGAIN -> StandardPaymentMessage.TryAgain
      CR_PAYMENT_STD_MSG_WELCOME -> StandardPaymentMessage.Welcome
      CR_PAYMENT_STD_MSG_PRESENT_CARD -> StandardPaymentMessage.PresentCard
      CR_PAYMENT_STD_MSG_PROCESSING -> StandardPaymentMessage.Processing
      CR_PAYMENT_STD_MSG_CARD_READ_OK_PLS_REMOVE_CARD -> StandardPaymentMessage.CardReadOkPlsRemoveCard
      CR_PAYMENT_STD_MSG_PLS_INSERT_OR_SWIPE_CARD -> StandardPaymentMessage.PlsInsertOrSwipeCard
      CR_PAYMENT_STD_MSG_PLS_PRESENT_ONE_CARD -> StandardPaymentMessage.PlsPresentOneCard
      CR_PAYMENT_STD_MSG_APPROVED_PLS_SIGN -> StandardPaymentMessage.ApprovedPlsSign
      CR_PAYMENT_STD_MSG_AUTHORISING_PLS_WAIT -> StandardPaymentMessage.AuthorisingPlsWait
      CR_PAYMENT_STD_MSG_INSERT_SWIPE_OR_TRY_ANOTHER_CARD -> StandardPaymentMessage.InsertSwipeOrTryAnotherCard
      CR_PAYMENT_STD_MSG_PLS_INSERT_CARD -> StandardPaymentMessage.PlsInsertCard
      CR_PAYMENT_STD_MSG_NO_MSG -> StandardPaymentMessage.NoMsg
      CR_PAYMENT_STD_MSG_SEE_PHONE_FOR_INSTRUCTIONS -> StandardPaymentMessage.SeePhoneForInstructions
      CR_PAYMENT_STD_MSG_PRESENT_CARD_AGAIN -> StandardPaymentMessage.PresentCardAgain
      CR_PAYMENT_STD_MSG_UNLOCK_PHONE_TO_PAY -> StandardPaymentMessage.UnlockPhoneToPay
      CR_PAYMENT_STD_MSG_TOO_MANY_TAP -> StandardPaymentMessage.TooManyTap
    }
  }

  /**
   * The id is converted to the native CrAudioVisualId enum and sent in that form, with no further
   * POS mapping.
   */
  override fun onAudioVisualRequest(audioVisualId: Int) {
    delegate()?.onAudioVisualRequest(audioVisualId)
    posSender.sendResponseToPos(OnAudioVisualRequest(CrAudioVisualId.swigToEnum(audioVisualId)))
  }

  /**
   * The loyalty codes and data go only to the legacy delegate; the POS receives just the
   * OnVasResponse object.
   */
  override fun onVasResponse(
    vasProtocolCode: Int,
    loyaltyResultCode: Int,
    finished: Boolean,
    merchantLoyaltyData: ByteArray,
    buyerLoyaltyData: ByteArray
  ) {
    delegate()?.onVasResponse(
        vasProtocolCode,
        loyaltyResultCode,
        finished,
        merchantLoyaltyData,
        buyerLoyaltyData
    )
    posSender.sendResponseToPos(OnVasResponse)
  }

  /**
   * As with the VAS response, the NDEF read results reach only the delegate, and the POS gets
   * OnReadNdefComplete with no payload.
   */
  override fun onReadNdefComplete(
    ndefApplicationTypeCode: Int,
    merchantIdData: ByteArray,
    cardIdData: ByteArray,
    cardType: Int,
    ndefResultCode: Int
  ) {
    delegate()?.onReadNdefComplete(
        ndefApplicationTypeCode,
        merchantIdData,
        cardIdData,
        cardType,
        ndefResultCode
    )
    posSender.sendResponseToPos(OnReadNdefComplete)
  }

  /**
   * The result code goes only to the delegate; the POS learns only that the write finished.
   */
  override fun onWriteNdefComplete(ndefResultCode: Int) {
    delegate()?.onWriteNdefComplete(ndefResultCode)
    posSender.sendResponseToPos(OnWriteNdefComplete)
  }

  companion object {
    /**
     * Splits the reader's language bytes into two-character codes; for example, the bytes
     * 'e','n',0,0,'f','r','d' give ["en", "fr"]. The zero pair is skipped and the odd trailing 'd'
     * is dropped.
     */
    fun languagePrefsFromBytes(languageBytes: ByteArray?): List<String> {
      val prefs = mutableListOf<String>()
      // A null input yields an empty list instead of an exception.
      if (languageBytes == null) return prefs
      // Language bytes come in two-byte pairs.
      var i = 0
      // Comparing against size - 1 keeps i + 1 inside the array; an empty input gives -1, so the
      // loop body never runs.
      while (i < languageBytes.size - 1) {
        // Skip pairs that are both 0x00
        if (languageBytes[i] != 0.toByte() || languageBytes[i + 1] != 0.toByte()) {
          // A pair with only one zero byte is kept, and its zero byte becomes a NUL character in
          // the decoded string.
          val bytes = byteArrayOf(languageBytes[i], languageBytes[i + 1])
          try {
            // Each pair is decoded as UTF-8 on its own, so any byte sequence longer than two bytes
            // would be split across entries.
            prefs.add(String(bytes, Charset.forName("UTF-8")))
          } catch (e: UnsupportedEncodingException) {
            Timber.tag("PaymentFeatureV2").w("Couldn't decode ${Arrays.toString(bytes)}")
          }
        }
        // Advances by a whole pair, so bytes are never shared between two codes.
        i += 2
      }
      return prefs
    }

    /**
     * Keeps the reader's order and any duplicates, mapping each integer to its native account-type
     * enum.
     */
    fun accountTypesFromInt(accounts: IntArray): List<CrPaymentAccountType> {
      return accounts.map { CrPaymentAccountType.swigToEnum(it) }
    }
  }
}
