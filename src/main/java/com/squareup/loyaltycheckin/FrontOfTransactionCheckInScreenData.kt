package com.squareup.loyaltycheckin

/** What the buyer's display shows of the loyalty check-in. */
sealed class FrontOfTransactionCheckInScreenData {
  object LoadingScreenData : FrontOfTransactionCheckInScreenData()

  data class ErrorScreenData(val message: String) : FrontOfTransactionCheckInScreenData()

  /** The phone entry, holding [phoneNumber] typed before, with [message] under it. */
  data class EnterPhoneScreenData(
    val phoneNumber: String?,
    val message: String
  ) : FrontOfTransactionCheckInScreenData()

  /** The buyer's welcome, closing itself after [autoCloseMs]. */
  data class WelcomeScreenData(
    val subtitle: CharSequence,
    val autoCloseMs: Long
  ) : FrontOfTransactionCheckInScreenData()

  object NewLoyaltyAccountScreenData : FrontOfTransactionCheckInScreenData()
}
