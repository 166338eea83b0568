/*
 * Maps each CountryCode to the AddressConfiguration that a form uses to label and shape its
 * address fields. Seven countries have their own entry, and any other code falls back to generic
 * hints with an alphanumeric postal keyboard. The getter builds a new configuration on each access
 * and nothing is cached, so callers can compare results only with data-class equality.
 * AddressConfigurations exposes the same lookup as a plain function.
 */
package com.squareup.address

import com.squareup.CountryCode
import com.squareup.sdk.reader.api.R

/**
 * Every branch fills countryNameId from CountryResources.countryName and passes the receiver as
 * countryCode. Codes without their own branch get region hints and an alphanumeric postal
 * keyboard.
 */
internal val CountryCode.addressConfiguration: AddressConfiguration
  get() = when (this) {
    // Australian postcodes get the numeric keyboard, since prefersAlphanumericKeyboardForPostal is
    // false.
    CountryCode.AU -> AddressConfiguration(
        countryCode = this,
        countryNameId = CountryResources.countryName(this),
        streetHintId = R.string.address_address_line_1,
        apartmentHintId = R.string.address_address_line_2,
        cityHintId = R.string.address_city_or_suburb,
        stateHintId = R.string.address_state_or_territory,
        postalHintId = R.string.address_postcode,
        postalCardHintId = R.string.address_postcode,
        prefersAlphanumericKeyboardForPostal = false
    )
    // Canada uses province hints and, unlike the US, an alphanumeric postal keyboard.
    CountryCode.CA -> AddressConfiguration(
        countryCode = this,
        countryNameId = CountryResources.countryName(this),
        streetHintId = R.string.address_address_line_1,
        apartmentHintId = R.string.address_address_line_2,
        cityHintId = R.string.address_city_or_town,
        stateHintId = R.string.address_province,
        postalHintId = R.string.address_postal_code,
        postalCardHintId = R.string.address_postal_code,
        prefersAlphanumericKeyboardForPostal = true
    )
    // France is the only entry that hides the state field, so its state hint is the empty-string
    // resource. This matches Address.isComplete, which does not require a state for France.
    CountryCode.FR -> AddressConfiguration(
        countryCode = this,
        countryNameId = CountryResources.countryName(this),
        streetHintId = R.string.address_address_line_1,
        apartmentHintId = R.string.address_address_line_2,
        cityHintId = R.string.address_locality,
        stateHintId = R.string.empty,
        postalHintId = R.string.address_postal_code,
        postalCardHintId = R.string.address_postal_code,
        prefersAlphanumericKeyboardForPostal = false,
        shouldShowState = false
    )
    // The United Kingdom labels the state field as a county and uses an alphanumeric postal
    // keyboard.
    CountryCode.GB -> AddressConfiguration(
        countryCode = this,
        countryNameId = CountryResources.countryName(this),
        streetHintId = R.string.address_address_line_1,
        apartmentHintId = R.string.address_address_line_2,
        cityHintId = R.string.address_city_or_town,
        stateHintId = R.string.address_county,
        postalHintId = R.string.address_postcode,
        postalCardHintId = R.string.address_postcode,
        prefersAlphanumericKeyboardForPostal = true
    )
    // Ireland uses the eircode hint for both the regular and the card postal labels.
    CountryCode.IE -> AddressConfiguration(
        countryCode = this,
        countryNameId = CountryResources.countryName(this),
        streetHintId = R.string.address_address_line_1,
        apartmentHintId = R.string.address_address_line_2,
        cityHintId = R.string.address_city_or_town,
        stateHintId = R.string.address_county,
        postalHintId = R.string.address_eircode,
        postalCardHintId = R.string.address_eircode,
        prefersAlphanumericKeyboardForPostal = true
    )
    // The US is the only entry whose card postal hint differs from its regular postal hint (zip
    // versus zip code).
    CountryCode.US -> AddressConfiguration(
        countryCode = this,
        countryNameId = CountryResources.countryName(this),
        streetHintId = R.string.address_street,
        apartmentHintId = R.string.address_apartment_suite,
        cityHintId = R.string.address_city,
        stateHintId = R.string.address_state,
        postalHintId = R.string.address_zip_code,
        postalCardHintId = R.string.address_zip,
        prefersAlphanumericKeyboardForPostal = false
    )
    // Japan uses its own hints for town, building, city and prefecture, with a numeric postal
    // keyboard.
    CountryCode.JP -> AddressConfiguration(
        countryCode = this,
        countryNameId = CountryResources.countryName(this),
        streetHintId = R.string.address_jp_town,
        apartmentHintId = R.string.address_jp_building,
        cityHintId = R.string.address_jp_city,
        stateHintId = R.string.address_jp_prefecture,
        postalHintId = R.string.address_postal_code,
        postalCardHintId = R.string.address_postal_code,
        prefersAlphanumericKeyboardForPostal = false
    )
    else -> AddressConfiguration(
        countryCode = this,
        countryNameId = CountryResources.countryName(this),
        streetHintId = R.string.address_address_line_1,
        apartmentHintId = R.string.address_address_line_2,
        cityHintId = R.string.address_city_or_town,
        stateHintId = R.string.address_region,
        postalHintId = R.string.address_postal_code,
        postalCardHintId = R.string.address_postal_code,
        prefersAlphanumericKeyboardForPostal = true
    )
  }

/** Looks up the [addressConfiguration] of a country. */
internal object AddressConfigurations {
  /**
   * Delegates to the extension getter, so each call builds a new configuration, including the
   * fallback one for codes without their own branch.
   */
  fun getAddressConfiguration(country: CountryCode): AddressConfiguration = country.addressConfiguration
}
