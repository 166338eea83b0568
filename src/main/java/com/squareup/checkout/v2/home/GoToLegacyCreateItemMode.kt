/*
 * Parcelable mode that is either a plain default or carries an item abbreviation, name and Long
 * amount to prefill.
 */
package com.squareup.checkout.v2.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GoToLegacyCreateItemMode : Parcelable {
  @Parcelize
  object Default : GoToLegacyCreateItemMode()

  @Parcelize
  data class PrePopulated(
    val itemAbbreviation: String,
    val itemName: String,
    val itemAmount: Long,
  ) : GoToLegacyCreateItemMode()
}
