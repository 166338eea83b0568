/*
 * Models the PIN pad dialog as four immutable states, each carrying the buyer's locale, with star
 * counts kept while awaiting or submitting input.
 */
package com.squareup.pinpad.dialog

import java.util.Locale

sealed class PinPadState {
  abstract val buyerLocale: Locale
  /**
   * Returns a copy of the same subclass with only the locale changed; because the `when` must
   * cover every subclass, a new state won't compile until it gets a branch here.
   */
  fun withBuyerLocale(buyerLocale: Locale): PinPadState = when (this) {
    is AwaitingInput -> copy(buyerLocale = buyerLocale)
    is SubmittingInput -> copy(buyerLocale = buyerLocale)
    is IncorrectAttempt -> copy(buyerLocale = buyerLocale)
    is FinalIncorrectAttempt -> copy(buyerLocale = buyerLocale)
  }

  data class AwaitingInput(
    override val buyerLocale: Locale,
    val starCount: Int
  ) : PinPadState()

  data class SubmittingInput(
    override val buyerLocale: Locale,
    val starCount: Int
  ) : PinPadState()

  data class IncorrectAttempt(override val buyerLocale: Locale) : PinPadState()

  /**
   * Like [IncorrectAttempt], but for the final incorrect attempt.
   */
  data class FinalIncorrectAttempt(override val buyerLocale: Locale) : PinPadState()
}
