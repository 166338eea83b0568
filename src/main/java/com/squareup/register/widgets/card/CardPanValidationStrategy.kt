package com.squareup.register.widgets.card

import com.squareup.Pan
import shadow.com.squareup.Card
import java.util.Calendar

/**
 * The rules a keyed-in payment card must pass: a number of a length its brand issues with a right
 * check digit, a CVV as long as the brand's, and an expiry (MMYY) that has not passed.
 */
open class CardPanValidationStrategy {
  /** The card for [pan], or null while the number is not a valid card's. */
  open fun validCard(pan: Pan): Card? = Card.createFromPAN(pan).takeIf { it.isValid }

  /**
   * Why a number that already has the longest length its brand issues is not valid; null while it
   * may still become valid, or is valid.
   */
  open fun panWarning(pan: Pan): Card.PanWarning? {
    val card = Card.createFromPAN(pan)
    val atLongest = card.brand.isValidNumberLength(pan.length) && !card.brand.isValidNumberLength(pan.length + 1)
    return if (!card.isValid && atLongest) {
      Card.PanWarning.INVALID_NUMBER
    } else null
  }

  fun cvvValid(cvv: String?, brand: Card.Brand): Boolean =
    cvv != null && cvv.length == brand.cvvLength() && cvv.all { it in '0'..'9' }

  fun expirationValid(expiration: String?): Boolean {
    if (expiration == null || expiration.length != 4 || !expiration.all { it in '0'..'9' }) {
      return false
    }
    val month = expiration.substring(0, 2).toInt()
    val year = 2000 + expiration.substring(2).toInt()
    if (month !in 1..12) return false
    val now = Calendar.getInstance()
    return year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
  }
}
