package com.squareup.cardreader

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * Counts the payments started on each reader, so that a reader's low battery HUD shows at most
 * once every [PAYMENTS_BETWEEN_POWER_HUDS] payments on it. A reader's count goes when it does.
 */
@SingleIn(AppScope::class)
class PaymentCounter @Inject constructor(
  cardReaderHub: CardReaderHub
) : CardReaderHub.CardReaderAttachListener {
  /** Payments started since the HUD last showed; a reader without one may show it. */
  private val paymentsSinceHud = mutableMapOf<CardReaderId, Int>()

  init {
    cardReaderHub.addCardReaderAttachListener(this)
  }

  fun onPaymentStarted(cardReaderId: CardReaderId) {
    paymentsSinceHud[cardReaderId]?.let { paymentsSinceHud[cardReaderId] = it + 1 }
  }

  fun shouldDisplayPowerHud(cardReaderId: CardReaderId?): Boolean =
    cardReaderId != null &&
      (paymentsSinceHud[cardReaderId] ?: PAYMENTS_BETWEEN_POWER_HUDS) >= PAYMENTS_BETWEEN_POWER_HUDS

  fun powerHudDisplayed(cardReaderId: CardReaderId) {
    paymentsSinceHud[cardReaderId] = 0
  }

  override fun onCardReaderAdded(cardReader: CardReader) = Unit

  override fun onCardReaderRemoved(cardReader: CardReader) {
    paymentsSinceHud.remove(cardReader.id)
  }

  private companion object {
    const val PAYMENTS_BETWEEN_POWER_HUDS = 5
  }
}
