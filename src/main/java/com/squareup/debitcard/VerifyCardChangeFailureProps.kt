/*
 * Parcelable title and message describing a card change failure.
 */
package com.squareup.debitcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyCardChangeFailureProps(
  val title: String,
  val message: String
) : Parcelable
