package com.squareup.loyaltycheckin

import com.squareup.protos.client.rolodex.Contact

/** Where the buyer's loyalty check-in at the start of a sale is. */
sealed class FrontOfTransactionCheckInState {
  /** The customer already added to the sale is being looked up in the loyalty program. */
  data class CheckingExistingContactAddedToSale(val contact: Contact) : FrontOfTransactionCheckInState()

  object ErrorCheckingExistingContactAddedToSale : FrontOfTransactionCheckInState()

  /** The buyer types a phone number; [previouslyEnteredPhoneNumber] after a failed look-up. */
  data class EnteringPhone(val previouslyEnteredPhoneNumber: String?) : FrontOfTransactionCheckInState()

  data class LookingUpPhone(val phoneNumber: String) : FrontOfTransactionCheckInState()

  data class ErrorLookingUpPhone(val phoneNumber: String) : FrontOfTransactionCheckInState()

  /** The buyer is checked in: their points, before the rewards they can redeem. */
  data class WelcomeScreen(val data: CheckedInData) : FrontOfTransactionCheckInState()

  /** The phone number joined the loyalty program. */
  object NewLoyaltyAccount : FrontOfTransactionCheckInState()

  /** The rewards the checked-in buyer can redeem. */
  data class RewardCarousel(val data: CheckedInData) : FrontOfTransactionCheckInState()
}

/** How long each check-in screen waits for the buyer before it moves on. */
internal const val ERROR_AUTOCLOSE_MS = 5_000L
internal const val PHONE_INACTIVITY_AUTOCLOSE_MS = 60_000L
internal const val WELCOME_AUTOCLOSE_MS = 5_000L
internal const val CHECKED_IN_INACTIVITY_AUTOCLOSE_MS = 30_000L
