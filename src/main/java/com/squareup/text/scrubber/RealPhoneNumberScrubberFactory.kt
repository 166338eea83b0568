/*
 * Binds the app-scoped PhoneNumberScrubberFactory to a factory that builds a new
 * PhoneNumberScrubber on each call, so each scrubber keeps its own formatter state.
 */
package com.squareup.text.scrubber

import com.squareup.CountryCode
import com.squareup.dagger.AppScope
import com.squareup.text.InsertingScrubber
import com.squareup.text.PhoneNumberScrubberFactory
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class RealPhoneNumberScrubberFactory @Inject constructor() : PhoneNumberScrubberFactory {
  override fun create(countryCode: CountryCode): InsertingScrubber {
    return PhoneNumberScrubber(countryCode)
  }
}
