package com.squareup.ui.buyer.tip

/** How the buyer left the tip screen. */
sealed class BillTipResult {
  /** The tip is set on the payment. */
  object TipEntered : BillTipResult()

  object Exit : BillTipResult()
}
