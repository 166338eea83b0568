/*
 * Picks the phone number to prefill for loyalty enrollment after a payment, and reads where a
 * digital receipt was sent. prefilledPhone takes a manually entered SMS receipt number as its
 * first candidate. The configured prefill rule then decides which sources may be used.
 */
package com.squareup.ui.buyer.loyalty

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.ManualInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.SmsDestination
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.LoyaltySettings.PrefillPhoneRules.CanNeverPrefill
import com.squareup.loyalty.LoyaltySettings.PrefillPhoneRules.CanUseAnySource
import com.squareup.loyalty.LoyaltySettings.PrefillPhoneRules.CanUseThisTransactionsSmsReceipt
import com.squareup.loyalty.enrollment.PhoneType.PrefilledPhone
import com.squareup.payment.PaymentReceipt
import com.squareup.protos.client.loyalty.LoyaltyStatus
import javax.inject.Inject

class LoyaltyEnrollmentInitialData @Inject constructor(
  private val loyaltySettings: LoyaltySettings
) {

  fun prefilledPhone(
    receipt: PaymentReceipt,
    receiptSmsDestination: SmsDestination?
  ): PrefilledPhone? {

    // Only a ManualInput SMS destination yields a phone here. It has no token and is tagged as a
    // receipt-preference accrual.
    val phoneFromXreadListener =
      (receiptSmsDestination?.destination as? ManualInput)?.value?.let {
        PrefilledPhone(
            phone = it,
            phoneToken = null,
            prefillSource = LoyaltyStatus.ReasonForPointAccrual.ACCRUAL_REASON_RECEIPT_PREFERENCE
        )
      }

    // Under CanUseAnySource the order is manual input, then the receipt's default SMS with its id
    // as token, then the profile phone tagged customer-in-cart. For example, with no SMS
    // destination and no default SMS, a profile phone is returned. CanNeverPrefill always gives
    // null.
    return when (loyaltySettings.prefillPhoneRules) {
      CanUseAnySource -> {
        when {
          phoneFromXreadListener != null -> phoneFromXreadListener
          receipt.defaultSms != null -> PrefilledPhone(
              phone = receipt.defaultSms.value,
              phoneToken = receipt.defaultSms.id,
              prefillSource = LoyaltyStatus.ReasonForPointAccrual.ACCRUAL_REASON_RECEIPT_PREFERENCE
          )
          else -> receipt.contactPhoneNumber?.let {
            PrefilledPhone(
                phone = it,
                phoneToken = null,
                prefillSource = LoyaltyStatus.ReasonForPointAccrual.ACCRUAL_REASON_CUSTOMER_IN_CART
            )
          }
        }
      }

      CanUseThisTransactionsSmsReceipt -> phoneFromXreadListener

      CanNeverPrefill -> null
    }
  }

  fun receiptSentToDestination(receiptSelection: ReceiptSelection?): String? {
    // Only a DigitalReceipt selection yields a value; any other or null selection gives null.
    return (receiptSelection as? DigitalReceipt)?.digitalDestination?.destination?.value
  }

  /**
   * Null when the payment, contact or profile is missing.
   */
  private val PaymentReceipt.contactPhoneNumber: String?
    get() = payment?.customerContact?.profile?.phone_number
}
