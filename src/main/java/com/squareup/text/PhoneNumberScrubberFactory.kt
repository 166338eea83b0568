package com.squareup.text

import com.squareup.CountryCode

/** Creates scrubbers that format phone numbers of a country as they are typed. */
interface PhoneNumberScrubberFactory {
  fun create(countryCode: CountryCode): InsertingScrubber
}
