/*
 * Gives a v2 reader's legacy payment feature a callback object whose every method returns Unit
 * without reading its arguments or keeping any state.
 */
package com.squareup.cardreaders.reverse

import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentFeature
import com.squareup.cardreader.PaymentTiming

/**
 * The native callback of a v2 reader's legacy payment feature. Its native side does nothing (see
 * [NoOpNativeInterface]), so no callback comes; the reader's results reach the legacy feature as
 * its delegate instead.
 */
internal class NoOpPaymentFeature : PaymentFeature {
  override fun onAudioRequest(audioMessageCode: Int) = Unit

  /**
   * Both EMV authorization requests, contact and contactless, end here without a reply, so nothing
   * is sent back to the reader from this class.
   */
  override fun onEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) = Unit

  override fun onContactlessEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) = Unit

  /**
   * A payment's completion is dropped along with its result code, timings and card action. No
   * field of the arrays or of the card info is read, so a null cardInfo passes without effect.
   */
  override fun onPaymentComplete(
    data: ByteArray,
    paymentResultCode: Int,
    approvedOffline: Boolean,
    cardInfo: CardInfo?,
    stdMsgCode: Int,
    paymentTimingsArray: Array<out PaymentTiming>,
    cardActionCode: Int
  ) = Unit

  override fun onSwipePassthrough(
    data: ByteArray,
    cardInfo: CardInfo
  ) = Unit

  override fun onAudioVisualRequest(audioVisualId: Int) = Unit

  /**
   * Account selection and application listing are ignored as well, so no selection prompt is
   * raised from this object.
   */
  override fun onAccountSelectionRequired(
    accounts: IntArray,
    languageBytes: ByteArray,
    applicationId: String
  ) = Unit

  override fun onListApplications(applications: Array<EmvApplication>) = Unit

  override fun onCardholderNameReceived(cardInfo: CardInfo) = Unit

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
  ) = Unit

  override fun onCardPresenceChanged(
    present: Boolean,
    willContinuePayment: Boolean,
    presenceWasPreviouslyUnknown: Boolean
  ) = Unit

  override fun onWriteNdefComplete(ndefResultCode: Int) = Unit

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
  ) = Unit

  /**
   * The TMN callbacks, from data and auth requests to write notifications, also return at once,
   * and their byte arrays are not kept.
   */
  override fun onTmnDataToTmn(
    transactionId: String,
    data: ByteArray
  ) = Unit

  override fun onTmnAuthRequest(data: ByteArray) = Unit

  override fun onTmnTransactionComplete(
    tmnTransactionResultCode: Int,
    paymentTimingsArray: Array<out PaymentTiming>
  ) = Unit

  override fun onTmnWriteNotify(
    balanceBefore: Int,
    amount: Int,
    miryoData: ByteArray
  ) = Unit
}
