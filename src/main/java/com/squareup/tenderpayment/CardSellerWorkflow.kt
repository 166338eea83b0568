package com.squareup.tenderpayment

/**
 * Decides where the seller goes when choosing to key in a card or a gift card.
 */
interface CardSellerWorkflow {
  fun startCardNotPresent(): Result

  fun startGiftCard(): Result

  enum class Result {
    PayCreditCard,
    PayCardCnpDisabled,
    PayCardSwipeOnly,
    PayGiftCard,
    DivertedToOnboarding
  }
}
