/*
 * Holds per-country form settings for an address: the string resource ids of field hints, the
 * postal keyboard choice, and whether the state field is shown.
 */
package com.squareup.address

import androidx.annotation.StringRes
import com.squareup.CountryCode

/**
 * postalCardHintId is kept separate from postalHintId so that a country can label the postal field
 * differently in a card context.
 */
internal data class AddressConfiguration(
  @JvmField val countryCode: CountryCode,
  @JvmField @field:StringRes val countryNameId: Int,
  @JvmField @field:StringRes val streetHintId: Int,
  @JvmField @field:StringRes val apartmentHintId: Int,
  @JvmField @field:StringRes val cityHintId: Int,
  @JvmField @field:StringRes val stateHintId: Int,
  @JvmField @field:StringRes val postalHintId: Int,
  @JvmField @field:StringRes val postalCardHintId: Int,
  @JvmField val prefersAlphanumericKeyboardForPostal: Boolean,

  /** Whether the state field is shown. */
  @JvmField val shouldShowState: Boolean = true
)
