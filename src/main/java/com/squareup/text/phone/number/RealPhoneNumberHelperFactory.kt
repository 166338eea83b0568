/*
 * Assisted factory that turns a CountryCode into a RealPhoneNumberHelper, narrowing the
 * PhoneNumberHelperFactory return type.
 */
package com.squareup.text.phone.number

import com.squareup.CountryCode
import com.squareup.text.PhoneNumberHelperFactory
import dagger.assisted.AssistedFactory

/**
 * Use to create [PhoneNumberHelper] instances.
 */
@AssistedFactory fun interface RealPhoneNumberHelperFactory : PhoneNumberHelperFactory {
  override fun create(countryCode: CountryCode): RealPhoneNumberHelper
}
