/*
 * Formats a nullable global address as newline-separated lines, and a null address yields an empty
 * string. Japanese ordering puts postal code and districts first and street lines last; it is used
 * when either the address's own country or the given country is Japan. Otherwise street lines come
 * first. Null fields are dropped and blank lines are filtered out.
 */
package com.squareup.address

import com.squareup.CountryCode
import com.squareup.protos.common.countries.Country
import com.squareup.protos.common.location.GlobalAddress

fun GlobalAddress?.formatMultilineAddress(countryCode: CountryCode) = when (this) {
  null -> ""
  else -> this.addressParts(countryCode)
      .filterNot { it.isBlank() }
      .joinToString("\n")
}

private fun GlobalAddress.addressParts(
    countryCode: CountryCode
): List<String> = if (country_code == Country.JP || countryCode == CountryCode.JP) {
  jPAddressParts(this)
} else {
  defaultAddressParts(this)
}

private fun jPAddressParts(address: GlobalAddress): List<String> = listOfNotNull(
    address.postal_code,
    address.administrative_district_level_1,
    address.administrative_district_level_2,
    address.administrative_district_level_3,
    address.locality,
    address.sublocality,
    address.sublocality_1,
    address.sublocality_2,
    address.sublocality_3,
    address.sublocality_4,
    address.sublocality_5,
    address.address_line_1,
    address.address_line_2,
    address.address_line_3,
    address.address_line_4,
    address.address_line_5
)

private fun defaultAddressParts(address: GlobalAddress): List<String> = listOfNotNull(
    address.address_line_1,
    address.address_line_2,
    address.address_line_3,
    address.address_line_4,
    address.address_line_5,
    address.addressLastLine()
)

/**
 * Joins state and postal code with a space, then puts the locality in front with a comma when both
 * sides are present: locality Austin, state TX and postal 78701 give Austin, TX 78701.
 */
private fun GlobalAddress.addressLastLine(): String {
  val lastLineParts = listOfNotNull(administrative_district_level_1, postal_code)
  val lastPart = lastLineParts.joinToString(" ") { it }
      .trim()
  val first = locality
  return when {
    first.isNullOrBlank() -> lastPart
    lastPart.isBlank() -> first
    else -> "$first, $lastPart"
  }
}
