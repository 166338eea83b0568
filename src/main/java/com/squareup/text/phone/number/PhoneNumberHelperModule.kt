/*
 * Binds PhoneNumberHelperFactory to RealPhoneNumberHelperFactory and provides a PhoneNumberHelper
 * created by that factory for the merchant's country code.
 */
package com.squareup.text.phone.number

import com.squareup.text.PhoneNumberHelper
import com.squareup.text.PhoneNumberHelperFactory
import com.squareup.user.MerchantCountryCodeProvider
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PhoneNumberHelperModule {
  @Binds
  abstract fun bindPhoneNumberHelperFactory(
    factory: RealPhoneNumberHelperFactory
  ): PhoneNumberHelperFactory

  companion object {
    /**
     * Carries no scope, so each request reads the country code again and creates a new helper.
     */
    @Provides
    fun providePhoneNumberHelper(
      merchantCountryCodeProvider: MerchantCountryCodeProvider,
      factory: PhoneNumberHelperFactory
    ): PhoneNumberHelper =
      factory.create(merchantCountryCodeProvider.countryCode)
  }
}
