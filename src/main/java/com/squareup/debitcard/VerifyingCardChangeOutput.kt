package com.squareup.debitcard

sealed class VerifyingCardChangeOutput {
  /** The server linked the new card. */
  object Success : VerifyingCardChangeOutput()

  /** The card change was not confirmed; [title] and [message] say why. */
  data class Failure(
    val title: String,
    val message: String
  ) : VerifyingCardChangeOutput()
}
