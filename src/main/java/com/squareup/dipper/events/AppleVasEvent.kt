package com.squareup.dipper.events

import com.squareup.cardreader.lcr.CrPaymentLoyaltyResult
import com.squareup.cardreader.lcr.CrPaymentVasProtocol

/**
 * Used to emit events arriving from the Apple VAS flow.
 *
 * Implementation notes:
 *   Right now the Cr VasProtocol and VasResult are being distilled into a "Success" or "Failure"
 * event respectively.
 */
sealed class AppleVasEvent(val finished: Boolean) {

  class OnAppleVasUrlPushSuccess(finished: Boolean) : AppleVasEvent(finished)
  class OnAppleVasFailure(finished: Boolean) : AppleVasEvent(finished)
  class OnAppleVasTransactionSuccess(
      val merchantLoyaltyId: ByteArray,
      val buyerLoyaltyData: ByteArray,
      finished: Boolean) : AppleVasEvent(finished)

  companion object {

    /**
     * Only a SUCCESS loyalty result under the FULL or URL protocol counts as success; every other
     * pairing, including SUCCESS under any other protocol, yields OnAppleVasFailure.
     */
    fun makeEvent(
      merchantLoyaltyId: ByteArray,
      buyerLoyaltyData: ByteArray,
      vasProtocol: CrPaymentVasProtocol,
      loyaltyResult: CrPaymentLoyaltyResult,
      finished: Boolean
    ) : AppleVasEvent {

      if (vasProtocol == CrPaymentVasProtocol.CR_PAYMENT_VAS_PROTOCOL_FULL && loyaltyResult == CrPaymentLoyaltyResult.CR_PAYMENT_LOYALTY_RESULT_SUCCESS) {
        // Only this case carries the merchant and buyer loyalty bytes; the URL push case drops
        // them.
        return OnAppleVasTransactionSuccess(merchantLoyaltyId, buyerLoyaltyData, finished)
      } else if (vasProtocol == CrPaymentVasProtocol.CR_PAYMENT_VAS_PROTOCOL_URL && loyaltyResult == CrPaymentLoyaltyResult.CR_PAYMENT_LOYALTY_RESULT_SUCCESS) {
        return OnAppleVasUrlPushSuccess(finished)
      } else {
        return OnAppleVasFailure(finished)
      }
    }
  }
}
