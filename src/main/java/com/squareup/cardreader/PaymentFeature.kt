/*
 * Declares the callbacks through which a card reader's payment flow reports back: audio and
 * display requests, EMV and contactless authorization, payment completion, card presence, NDEF
 * reads and writes, VAS loyalty results and TMN transactions. Results mostly arrive as raw byte
 * arrays and integer codes rather than typed objects.
 */
package com.squareup.cardreader

interface PaymentFeature {
  fun onAudioRequest(audioMessageCode: Int)
  fun onEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  )

  fun onContactlessEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  )

  /**
   * Here cardInfo is nullable, unlike in the authorization callbacks, so a completed payment may
   * carry no card details.
   */
  fun onPaymentComplete(
    data: ByteArray,
    paymentResultCode: Int,
    approvedOffline: Boolean,
    cardInfo: CardInfo?,
    stdMsgCode: Int,
    paymentTimingsArray: Array<out PaymentTiming>,
    cardActionCode: Int
  )

  fun onSwipePassthrough(
    data: ByteArray,
    cardInfo: CardInfo
  )

  fun onAudioVisualRequest(audioVisualId: Int)
  fun onAccountSelectionRequired(
    accounts: IntArray,
    languageBytes: ByteArray,
    applicationId: String
  )

  fun onListApplications(applications: Array<EmvApplication>)
  fun onCardholderNameReceived(cardInfo: CardInfo)
  fun onVasResponse(
    vasProtocolCode: Int,
    loyaltyResultCode: Int,
    finished: Boolean,
    merchantLoyaltyData: ByteArray,
    buyerLoyaltyData: ByteArray
  )

  fun onDisplayRequest(
    displayMessageCode: Int,
    amount: String,
    balance: String
  )

  fun onCardPresenceChanged(
    present: Boolean,
    willContinuePayment: Boolean,
    presenceWasPreviouslyUnknown: Boolean
  )

  fun onWriteNdefComplete(ndefResultCode: Int)
  /**
   * Unlike NdefCard, this callback receives the application type as a raw integer, along with a
   * separate result code.
   */
  fun onReadNdefComplete(
    ndefApplicationTypeCode: Int,
    merchantIdData: ByteArray,
    cardIdData: ByteArray,
    cardType: Int,
    ndefResultCode: Int
  )

  fun onCardActionRequired(
    cardActionCode: Int,
    stdMsgCode: Int
  )

  fun onTmnDataToTmn(
    transactionId: String,
    data: ByteArray
  )

  fun onTmnAuthRequest(data: ByteArray)
  fun onTmnTransactionComplete(
    tmnTransactionResultCode: Int,
    paymentTimingsArray: Array<out PaymentTiming>
  )

  fun onTmnWriteNotify(
    balanceBefore: Int,
    amount: Int,
    miryoData: ByteArray
  )
}
