/*
 * Decides what follows a receipt: either loyalty enrollment, with props built from the receipt,
 * the buyer's receipt choice and the locale, or no enrollment. The loyalty settings are read again
 * on each call.
 */
package com.squareup.ui.buyer

import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.SmsDestination
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.payment.PaymentReceipt
import com.squareup.ui.buyer.loyalty.LoyaltyEnrollmentInitialData
import java.util.Locale
import javax.inject.Inject

class PostReceiptNavigation @Inject constructor(
  private val loyaltyEnrollmentInitialData: LoyaltyEnrollmentInitialData,
  private val loyaltySettings: LoyaltySettings,
) {

  fun postReceiptNavigation(
    receipt: PaymentReceipt,
    receiptSelection: ReceiptResult.ReceiptSelection?,
    locale: Locale
  ): NavigationResult {
    val cardTender = receipt.tenderIdPair

    // All four conditions must hold; a payment with no card tender pair leads to no enrollment
    // even when the loyalty program is active.
    return if (receipt.paymentComplete() &&
      loyaltySettings.isLoyaltyScreensEnabled &&
      loyaltySettings.isLoyaltyProgramActive &&
      cardTender != null
    ) {
      // Only an SMS digital-receipt destination is passed for the prefilled phone, along with the
      // receipt; any other selection, including null, passes null.
      NavigationResult.LoyaltyEnrollment(
        LoyaltyEnrollmentProps(
          tenderIdPair = cardTender,
          prefilledPhone = loyaltyEnrollmentInitialData.prefilledPhone(
            receipt, (receiptSelection as? DigitalReceipt)?.digitalDestination as? SmsDestination
          ),
          receiptSentToDestination = loyaltyEnrollmentInitialData.receiptSentToDestination(receiptSelection),
          locale = locale
        )
      )
    } else {
      NavigationResult.NoLoyaltyEnrollment
    }
  }
}
