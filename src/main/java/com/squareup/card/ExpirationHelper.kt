package com.squareup.card

import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.util.Clock
import java.util.Calendar
import javax.inject.Inject

/** Tells whether a stored card has expired, from its expiry month and year and the clock's date. */
class ExpirationHelper @Inject constructor(
  private val clock: Clock
) {
  /**
   * A card is good through the last day of its expiry month. Square gift cards carry no expiry and
   * never expire; an expiry that is missing or unreadable is not treated as expired. Two-digit
   * years are read as 20YY.
   */
  fun isExpired(
    brand: CardTender.Card.Brand?,
    expiry: CardData.KeyedCard.Expiry?
  ): Boolean {
    if (brand == CardTender.Card.Brand.SQUARE_GIFT_CARD_V2) return false
    val month = expiry?.month?.toIntOrNull() ?: return false
    val year = expiry.year?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return false
    val now = Calendar.getInstance().apply { timeInMillis = clock.currentTimeMillis }
    val currentYear = now.get(Calendar.YEAR)
    val currentMonth = now.get(Calendar.MONTH) + 1
    return year < currentYear || (year == currentYear && month < currentMonth)
  }
}
