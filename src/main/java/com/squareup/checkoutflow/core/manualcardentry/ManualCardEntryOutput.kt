package com.squareup.checkoutflow.core.manualcardentry

import shadow.com.squareup.Card

/** How manual card entry ends: a card to pay with, or back to choosing a payment method. */
sealed class ManualCardEntryOutput {
  data class PayWithCard(val card: Card) : ManualCardEntryOutput()

  object ExitSelected : ManualCardEntryOutput()
}
