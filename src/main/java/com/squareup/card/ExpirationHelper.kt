package com.squareup.card

import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.util.Clock
import java.util.Calendar
import javax.inject.Inject

/**
 * Tells whether a card's expiry has passed by the wall clock: a card is good through the last day
 * of its expiry month.
 */
class ExpirationHelper @Inject constructor(
  private val clock: Clock
) {
  /** False when the expiry is missing or unreadable. Every brand follows the same rule. */
  fun isExpired(
    @Suppress("UNUSED_PARAMETER") brand: CardTender.Card.Brand?,
    expiry: CardData.KeyedCard.Expiry?
  ): Boolean {
    val month = expiry?.month?.toIntOrNull() ?: return false
    val year = expiry.year?.toIntOrNull()?.let { if (it < 100) it + 2000 else it } ?: return false
    val now = Calendar.getInstance().apply { timeInMillis = clock.currentTimeMillis }
    val thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    return thisMonth > year * 12 + month
  }
}
