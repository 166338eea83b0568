/*
 * Parcelable input for an address form: five text fields, a country, and flags for whether the
 * form is enabled and shows labels.
 */
package com.squareup.address.workflow

import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.address.Address
import kotlinx.android.parcel.Parcelize

@Parcelize data class AddressProps(
  val street: String,
  val apartment: String,
  val city: String,
  val state: String,
  val postalCode: String,
  val country: CountryCode,
  val enabled: Boolean = true,
  val showLabels: Boolean = true
) : Parcelable {
  /**
   * Copies an Address field by field; a null country falls back to defaultCountryCode (US unless
   * given), so country is never null.
   */
  constructor(
    address: Address,
    defaultCountryCode: CountryCode = CountryCode.US,
    enabled: Boolean = true,
    showLabels: Boolean = true
  ) : this(
      street = address.street,
      apartment = address.apartment,
      city = address.city,
      state = address.state,
      postalCode = address.postalCode,
      country = address.country ?: defaultCountryCode,
      enabled = enabled,
      showLabels = showLabels
  )
}
