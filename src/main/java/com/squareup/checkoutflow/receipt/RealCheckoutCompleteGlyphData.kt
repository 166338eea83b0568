/*
 * Chooses the title and optional subtitle for the checkout-complete screen, each in the buyer's
 * locale. The SMS marketing outcome is checked first. The receipt choice decides the text only
 * when that outcome is NO_SMS_MARKETING. Declined marketing and declined or printed receipts get a
 * title with no subtitle, while a digital receipt shows its destination value as the subtitle.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.core.complete.CheckoutCompleteProps
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DeclineReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.FormalPaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.PaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.NO_SMS_MARKETING
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_ACCEPTED
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_ALREADY_ACCEPTED
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_DECLINED
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.LocaleTextModel
import java.util.Locale
import javax.inject.Inject

/**
 * Has no dependencies; the empty constructor is there so the class can be injected.
 */
class RealCheckoutCompleteGlyphData @Inject constructor(

) : CheckoutCompleteGlyphData {

  override fun getCheckoutCompleteGlyphData(
    buyerLocale: Locale,
    receiptSelectionMade: ReceiptResult.ReceiptSelectionMade
  ): CheckoutCompleteProps.GlyphData {

    // Both when expressions are used as values and have no else branch. A new SMS marketing result
    // or receipt selection therefore will not compile until it is handled here.
    return when (val smsMarketingResult = receiptSelectionMade.smsMarketingResult) {
      // An accepted signup replaces the receipt message, even if a digital or paper receipt was
      // also chosen.
      SMS_MARKETING_ACCEPTED -> CheckoutCompleteProps.GlyphData(
          LocaleTextModel(
              buyerLocale,
              ResourceString(R.string.sms_marketing_youre_all_set)
          ),
          LocaleTextModel(
              buyerLocale,
              ResourceString(R.string.sms_marketing_check_your_texts)
          )
      )
      SMS_MARKETING_ALREADY_ACCEPTED -> CheckoutCompleteProps.GlyphData(
          LocaleTextModel(
              buyerLocale,
              ResourceString(R.string.sms_marketing_already_enrolled_title)
          ),
          LocaleTextModel(
              buyerLocale,
              ResourceString(R.string.sms_marketing_already_enrolled_subtitle)
          )
      )
      // A declined signup shows a completion title with no subtitle, whatever receipt was chosen.
      SMS_MARKETING_DECLINED -> CheckoutCompleteProps.GlyphData(
          LocaleTextModel(
              buyerLocale,
              ResourceString(R.string.sms_marketing_transaction_complete)
          ),
          null
      )
      // Only with NO_SMS_MARKETING does the receipt selection decide the message.
      NO_SMS_MARKETING -> when (val receiptSelection = receiptSelectionMade.receiptSelection) {
        DeclineReceipt -> CheckoutCompleteProps.GlyphData(
            LocaleTextModel(
                buyerLocale,
                ResourceString(R.string.buyer_send_receipt_title)
            ),
            null
        )
        // Regular and formal paper receipts share one printed message.
        PaperReceipt, FormalPaperReceipt -> CheckoutCompleteProps.GlyphData(
            LocaleTextModel(
                buyerLocale,
                ResourceString(R.string.buyer_receipt_printed)
            ),
            null
        )
        is DigitalReceipt -> CheckoutCompleteProps.GlyphData(
            LocaleTextModel(
                buyerLocale,
                ResourceString(R.string.buyer_receipt_sent)
            ),
            FixedText<CharSequence>(receiptSelection.digitalDestination.destination.value)
        )
      }
    }
  }
}
