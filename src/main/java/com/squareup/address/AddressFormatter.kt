package com.squareup.address

import com.squareup.CountryCode

/** Lays out an [Address] in lines, as its country writes addresses on an envelope. */
object AddressFormatter {
  /**
   * The lines of [address] in its country's order (see [formatMultilineAddress]), without blank
   * ones; none for a null address. An address without a country is laid out the default way.
   */
  @JvmStatic fun formatForShippingDisplay(address: Address?): List<String> {
    if (address == null) return emptyList()
    val country = address.country ?: CountryCode.US
    return address.toGlobalAddress(country)
        .formatMultilineAddress(country)
        .split("\n")
        .filter { it.isNotBlank() }
  }
}
