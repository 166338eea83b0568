package com.squareup.payment

/** Whether a card may pay the amount due, and if not, which card limit the amount is outside. */
sealed class CardOptionEnabled {
  object ShouldBeEnabled : CardOptionEnabled()

  sealed class ShouldBeDisabled : CardOptionEnabled() {
    object BelowMin : ShouldBeDisabled()

    object AboveMax : ShouldBeDisabled()
  }
}
