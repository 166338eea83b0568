package com.squareup.refund

import shadow.mortar.MortarScope

/** Makes the [CardPresentRefund] of a refund, its reader listeners held while [scope] lives. */
interface CardPresentRefundFactory {
  fun cardPresentRefund(scope: MortarScope): CardPresentRefund
}
