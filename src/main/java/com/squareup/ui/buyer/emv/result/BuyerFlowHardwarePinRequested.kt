package com.squareup.ui.buyer.emv.result

import com.squareup.cardreader.CardReaderId
import com.squareup.securetouch.SecureTouchPinRequestData
import com.squareup.ui.main.SmartPaymentResult

/**
 * Result asking to start the buyer flow with the PIN entered on the screen of the reader
 * [cardReaderId] (secure touch).
 */
data class BuyerFlowHardwarePinRequested(
  val cardReaderId: CardReaderId,
  val secureTouchPinRequestData: SecureTouchPinRequestData
) : SmartPaymentResult
