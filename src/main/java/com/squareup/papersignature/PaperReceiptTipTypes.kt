package com.squareup.papersignature

import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings.PaperReceiptTipType
import com.squareup.protos.client.bills.Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType

/** The tender's kind of tip line; a gratuity-free receipt is a traditional one without the line. */
fun PaperReceiptTipType.toPaperSignatureTipType(): PaperSignatureTipType = when (this) {
  PaperReceiptTipType.QUICK_TIP -> PaperSignatureTipType.QUICK_TIP
  PaperReceiptTipType.TRADITIONAL, PaperReceiptTipType.GRATUITY_FREE -> PaperSignatureTipType.TRADITIONAL_TIP
}
