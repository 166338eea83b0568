/*
 * Routes each payment callback to the listener stored by initializePayment, so initializePayment
 * must run first, because reading the unset lateinit listener throws. Most overrides forward to
 * that listener, converting integer codes with swigToEnum and timing arrays into PaymentTimings on
 * the way. The TMN display, audio and auth requests bypass the listener and are posted to
 * RealCardReaderListeners through mainThread.execute. Every onTmn callback records a TmnTimings
 * event first. Only onCardPresenceChanged writes state, on the shared CardReaderInfo.
 */
package com.squareup.cardreader

import com.squareup.cardreader.CardReaderSwig.InternalPaymentListener
import com.squareup.cardreader.PaymentFeatureV2.Companion.accountTypesFromInt
import com.squareup.cardreader.PaymentFeatureV2.Companion.languagePrefsFromBytes
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentCardAction
import com.squareup.cardreader.lcr.CrPaymentPaymentResult
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.TmnTransactionResult
import com.squareup.dipper.events.TmnEvent.OnTmnAudioRequestEvent
import com.squareup.dipper.events.TmnEvent.OnTmnAuthRequest
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.thread.executor.MainThread
import com.squareup.tmn.TmnTimings
import com.squareup.tmn.What
import javax.inject.Provider

/**
 * The legacy payment feature of one reader: it takes the reader library's raw payment callbacks
 * (as the [PaymentFeatureV2] delegate, or from the library itself through [nativeCallback]), turns
 * their codes into the legacy types and hands them to the [InternalPaymentListener] given at
 * [initializePayment]. The card's presence is kept on [cardReaderInfo]; e-money display and audio
 * requests go out as TMN events on the main thread.
 */
class PaymentFeatureLegacy(
  private val cardReaderPointer: Provider<CardReaderPointer>,
  private val cardReaderInfo: CardReaderInfo,
  private val cardReaderListeners: RealCardReaderListeners,
  private val paymentFeatureNative: PaymentFeatureNativeInterface,
  private val mainThread: MainThread,
  private val tmnTimings: TmnTimings,
  private val nativeCallback: PaymentFeature
) : PaymentFeature {
  /**
   * Replaced by each initializePayment, so callbacks reach the latest payment's listener. Before
   * the first call, any callback that uses it throws UninitializedPropertyAccessException.
   */
  private lateinit var listener: InternalPaymentListener

  fun initializePayment(
    listener: InternalPaymentListener,
    mcc: Int,
    currencyCode: Int
  ) {
    // Stored before the native call so that a callback raised during or right after
    // payment_initialize already finds it.
    this.listener = listener
    // The library gets nativeCallback rather than this object, and the reader pointer is read from
    // its provider at this moment. mcc and currencyCode pass through unchecked.
    paymentFeatureNative.payment_initialize(
      cardReaderPointer.get().pointer, nativeCallback, mcc, currencyCode
    )
  }

  override fun onAudioRequest(audioMessageCode: Int) {
    // The code is converted on the callback's thread; only the publish moves to the main thread.
    val audio = CrsTmnAudio.swigToEnum(audioMessageCode)
    mainThread.execute { cardReaderListeners.publishTmnEvent(OnTmnAudioRequestEvent(audio)) }
  }

  override fun onEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) {
    // Forwarded as received, as are the contactless, swipe, application-list and cardholder-name
    // callbacks.
    listener.onEmvAuthRequest(data, cardPresenceRequired, cardInfo)
  }

  override fun onContactlessEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) {
    listener.onContactlessEmvAuthRequest(data, cardPresenceRequired, cardInfo)
  }

  override fun onPaymentComplete(
    data: ByteArray,
    paymentResultCode: Int,
    approvedOffline: Boolean,
    cardInfo: CardInfo?,
    stdMsgCode: Int,
    paymentTimingsArray: Array<out PaymentTiming>,
    cardActionCode: Int
  ) {
    // The result and standard-message codes become enums and the timing array is wrapped as a
    // list. cardInfo may be null and goes through as it is.
    listener.onPaymentComplete(
      data,
      CrPaymentPaymentResult.swigToEnum(paymentResultCode),
      approvedOffline,
      cardInfo,
      CrPaymentStandardMessage.swigToEnum(stdMsgCode),
      PaymentTimings(paymentTimingsArray.asList())
    )
  }

  override fun onSwipePassthrough(
    data: ByteArray,
    cardInfo: CardInfo
  ) {
    listener.onSwipePassthrough(data, cardInfo)
  }

  override fun onAudioVisualRequest(audioVisualId: Int) {
    listener.onAudioVisualRequest(CrAudioVisualId.swigToEnum(audioVisualId))
  }

  override fun onAccountSelectionRequired(
    accounts: IntArray,
    languageBytes: ByteArray,
    applicationId: String
  ) {
    // Decoded with PaymentFeatureV2's companion helpers, so the accounts and language preferences
    // read the same as in that class.
    listener.onAccountSelectionRequired(
      accountTypesFromInt(accounts), languagePrefsFromBytes(languageBytes), applicationId
    )
  }

  override fun onListApplications(applications: Array<EmvApplication>) {
    listener.onListApplications(applications)
  }

  override fun onCardholderNameReceived(cardInfo: CardInfo) {
    listener.onCardholderNameReceived(cardInfo)
  }

  /** Loyalty (VAS) results have no legacy listener to go to. */
  override fun onVasResponse(
    vasProtocolCode: Int,
    loyaltyResultCode: Int,
    finished: Boolean,
    merchantLoyaltyData: ByteArray,
    buyerLoyaltyData: ByteArray
  ) = Unit

  override fun onDisplayRequest(
    displayMessageCode: Int,
    amount: String,
    balance: String
  ) {
    val message = CrsTmnMessage.swigToEnum(displayMessageCode)
    // Like audio requests, display requests go to RealCardReaderListeners as TMN events on the
    // main thread, with the amount and balance strings unchanged.
    mainThread.execute {
      cardReaderListeners.publishTmnEvent(OnTmnDisplayRequestEvent(message, amount, balance))
    }
  }

  /** Tells the status listener only of a change the app didn't know of. */
  override fun onCardPresenceChanged(
    present: Boolean,
    willContinuePayment: Boolean,
    presenceWasPreviouslyUnknown: Boolean
  ) {
    // Example: with the card known present, present=true and presenceWasPreviouslyUnknown=false
    // return here with no event. With presenceWasPreviouslyUnknown=true, the same call stores the
    // presence and reports onCardInserted again.
    if (!presenceWasPreviouslyUnknown && cardReaderInfo.isCardPresent == present) return
    // Stored before the listener runs, so the listener sees the new presence on the CardReaderInfo
    // it is given.
    cardReaderInfo.setCardPresence(present)
    if (present) {
      listener.onCardInserted(cardReaderInfo)
    } else {
      listener.onCardRemoved(cardReaderInfo)
    }
  }

  /** NDEF results have no legacy listener to go to. */
  override fun onWriteNdefComplete(ndefResultCode: Int) = Unit

  /**
   * Like writes, NDEF read results end here with no listener call.
   */
  override fun onReadNdefComplete(
    ndefApplicationTypeCode: Int,
    merchantIdData: ByteArray,
    cardIdData: ByteArray,
    cardType: Int,
    ndefResultCode: Int
  ) = Unit

  override fun onCardActionRequired(
    cardActionCode: Int,
    stdMsgCode: Int
  ) {
    // Both codes become enums before the listener sees them.
    listener.onCardActionRequired(
      CrPaymentCardAction.swigToEnum(cardActionCode),
      CrPaymentStandardMessage.swigToEnum(stdMsgCode)
    )
  }

  override fun onTmnDataToTmn(
    transactionId: String,
    data: ByteArray
  ) {
    // Each onTmn callback records its TmnTimings event before doing anything else.
    tmnTimings.event(What.PAYMENT_FEATURE_ON_TMN_DATA_TO_TMN)
    listener.onTmnDataToTmn(transactionId, data)
  }

  /** The tapped card's data, which the e-money payment sends to the server to authorize. */
  override fun onTmnAuthRequest(data: ByteArray) {
    tmnTimings.event(What.PAYMENT_FEATURE_ON_TMN_AUTH_REQUEST)
    // Goes out as an event on the main thread, not to the payment listener.
    mainThread.execute { cardReaderListeners.publishTmnEvent(OnTmnAuthRequest(data)) }
  }

  override fun onTmnTransactionComplete(
    tmnTransactionResultCode: Int,
    paymentTimingsArray: Array<out PaymentTiming>
  ) {
    tmnTimings.event(What.PAYMENT_FEATURE_ON_TMN_TRANSACTION_COMPLETE)
    // The result code becomes a TmnTransactionResult, and the timings are wrapped as in
    // onPaymentComplete.
    listener.onTmnTransactionComplete(
      TmnTransactionResult.swigToEnum(tmnTransactionResultCode),
      PaymentTimings(paymentTimingsArray.asList())
    )
  }

  override fun onTmnWriteNotify(
    balanceBefore: Int,
    amount: Int,
    miryoData: ByteArray
  ) {
    tmnTimings.event(What.PAYMENT_FEATURE_ON_TMN_WRITE_NOTIFY)
    // The balance, amount and miryoData reach the listener unconverted.
    listener.onTmnWriteNotify(balanceBefore, amount, miryoData)
  }
}
