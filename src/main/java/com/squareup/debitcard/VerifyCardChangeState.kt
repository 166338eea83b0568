/*
 * Parcelable flow states: verifying, success, or failure carrying its own title and message text.
 */
package com.squareup.debitcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class VerifyCardChangeState : Parcelable {
  @Parcelize
  object VerifyingCardChange : VerifyCardChangeState()

  @Parcelize
  object ShowingSuccessMessage : VerifyCardChangeState()

  @Parcelize
  data class ShowingFailureMessage(
    val title: String,
    val message: String
  ) : VerifyCardChangeState()
}
