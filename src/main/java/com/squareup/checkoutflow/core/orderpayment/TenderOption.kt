/*
 * Lists the five ways a card can be tendered, which drive the signature and tip rules.
 */
package com.squareup.checkoutflow.core.orderpayment

sealed class TenderOption {
  object ManualCardEntry : TenderOption()
  object ManualGiftCardEntry : TenderOption()
  object SwipedCard : TenderOption()
  object SwipedGiftCard : TenderOption()
  object CardPresent : TenderOption()
}
