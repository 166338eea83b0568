package com.squareup.settings.server

import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings.PaperReceiptTipType
import com.squareup.server.account.status.Preferences

/**
 * The tip lines printed on paper signature receipts: the quick tip receipt when the merchant chose
 * it, the traditional one otherwise (a gratuity-free receipt is stored as traditional).
 */
fun parsePaperSignatureTipType(preferences: Preferences): PaperReceiptTipType =
  if (preferences.for_paper_signature_use_quick_tip_receipt == true) {
    PaperReceiptTipType.QUICK_TIP
  } else {
    PaperReceiptTipType.TRADITIONAL
  }
