package com.squareup.receipt

import com.squareup.payment.tender.BaseTender

/** Which tenders are signed on a printed receipt. */
object PrintedReceiptSettings {
  /** Tenders that take a signature and tip on paper (cards) need their receipt printed to sign. */
  @JvmStatic fun tenderRequiresPrintedReceipt(tender: BaseTender): Boolean =
    tender.supportsPaperSigAndTip()
}
