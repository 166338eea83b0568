package com.squareup.print.sections

import com.squareup.billhistory.model.CreditCardTenderHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.RequiresCardAgreement
import com.squareup.payment.tender.BaseTender
import com.squareup.print.papersig.SignatureSection
import com.squareup.ui.buyer.signature.BillsAgreementBuilder

/** The signature block of an auth slip: the cardholder signs it under the card issuer agreement. */
object SignatureSectionBuilder {
  /**
   * A card tender signed on the printed receipt gets the block, with the cardholder's name; any
   * other tender, or a merchant that doesn't sign on paper, gets none.
   */
  @JvmStatic
  fun fromPayment(
    paperSignatureSettings: PaperSignatureSettings,
    tender: BaseTender,
    agreementBuilder: BillsAgreementBuilder
  ): SignatureSection? {
    if (!paperSignatureSettings.isSignOnPrintedReceiptEnabled() || !tender.supportsPaperSigAndTip()) {
      return null
    }
    val card = tender as? RequiresCardAgreement ?: return null
    val name = card.card?.name?.let { agreementBuilder.getCardholderName(card) }
    return SignatureSection(name, agreementBuilder.buildCardPaymentAgreementForPrinting())
  }

  /**
   * A reprint of a past card tender that was signed on its printed receipt gets the block again;
   * the history keeps no cardholder name, so its line is left blank. Other tenders get none.
   */
  @JvmStatic
  fun fromTenderHistory(
    tender: TenderHistory,
    agreementBuilder: BillsAgreementBuilder
  ): SignatureSection? {
    if (tender !is CreditCardTenderHistory || !tender.hasReceiptDisplayDetails()) return null
    return SignatureSection(null, agreementBuilder.buildCardPaymentAgreementForPrinting())
  }
}
