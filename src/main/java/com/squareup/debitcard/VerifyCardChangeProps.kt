/*
 * Parcelable input holding the confirmation token and unit token.
 */
package com.squareup.debitcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyCardChangeProps(
  val confirmationToken: String,
  val unitToken: String
) : Parcelable
