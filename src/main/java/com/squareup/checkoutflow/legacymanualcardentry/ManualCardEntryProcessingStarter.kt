package com.squareup.checkoutflow.legacymanualcardentry

import com.squareup.protos.common.Money
import shadow.com.squareup.Card

/** Starts paying [amountDue] with a card keyed in by hand. */
interface ManualCardEntryProcessingStarter {
  fun startPayment(
    amountDue: Money,
    autoGratuityAmount: Money?,
    card: Card?
  )
}
