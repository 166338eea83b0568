package com.squareup.register.widgets.card

import com.squareup.Pan
import shadow.com.squareup.Card

/**
 * The rules a keyed-in third-party gift card must pass: its issuer sets the number's length and
 * check, so any number of digits is a card, and none is warned of.
 */
class ThirdPartyGiftCardPanValidationStrategy : CardPanValidationStrategy() {
  override fun validCard(pan: Pan): Card? =
    if (pan.isNotEmpty() && pan.all { it in '0'..'9' }) {
      Card.Builder().pan(pan).brand(Card.Brand.UNKNOWN).inputType(Card.InputType.MANUAL).build()
    } else null

  override fun panWarning(pan: Pan): Card.PanWarning? = null
}
