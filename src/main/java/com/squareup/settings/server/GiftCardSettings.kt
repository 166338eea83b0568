package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/** The gift cards the merchant takes, read from an account status. */
class GiftCardSettings(
  private val status: AccountStatusResponse?,
  private val features: Features
) {
  /** Gift cards are taken once the server names the card numbers it issues. */
  fun canUseGiftCards(): Boolean = getGiftCardBins().isNotEmpty()

  fun canAcceptThirdPartyGiftCards(): Boolean =
    features.isEnabled(Features.Feature.ACCEPT_THIRD_PARTY_GIFT_CARDS)

  /** The names a gift card may have on its track data. */
  fun getGiftCardNames(): List<String> = status?.gift_cards?.names.orEmpty()

  /** The leading digits of the gift card numbers the merchant's cards have. */
  fun getGiftCardBins(): List<String> = status?.gift_cards?.bins.orEmpty()

  /** The smallest amount a gift card payment may be, in cents. */
  val giftCardTransactionMinimum: Long
    get() = status?.gift_cards?.transaction_minimum ?: 0L
}
