/*
 * Supplies PhoneNumberHelper instances to Dagger by pulling the merchant country code provider and
 * the helper factory from their providers on each get, then delegating to the module's companion
 * method. The static providePhoneNumberHelper wraps that call in a null check, so a null result
 * fails with an exception instead of reaching callers.
 */
package com.squareup.text.phone.number

import com.squareup.text.PhoneNumberHelper
import com.squareup.text.PhoneNumberHelperFactory
import com.squareup.user.MerchantCountryCodeProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class PhoneNumberHelperModule_Companion_ProvidePhoneNumberHelperFactory(
  private val merchantCountryCodeProvider: Provider<MerchantCountryCodeProvider>,
  private val factory: Provider<PhoneNumberHelperFactory>,
) : Factory<PhoneNumberHelper> {
  /**
   * Both providers are read on every call, so nothing is cached here.
   */
  public override fun `get`(): PhoneNumberHelper =
      providePhoneNumberHelper(merchantCountryCodeProvider.get(), factory.get())

  public companion object {
    @JvmStatic
    public fun
        create(merchantCountryCodeProvider: Provider<MerchantCountryCodeProvider>,
        factory: Provider<PhoneNumberHelperFactory>):
        PhoneNumberHelperModule_Companion_ProvidePhoneNumberHelperFactory =
        PhoneNumberHelperModule_Companion_ProvidePhoneNumberHelperFactory(merchantCountryCodeProvider,
        factory)

    @JvmStatic
    public fun providePhoneNumberHelper(merchantCountryCodeProvider: MerchantCountryCodeProvider,
        factory: PhoneNumberHelperFactory): PhoneNumberHelper =
        Preconditions.checkNotNull(PhoneNumberHelperModule.providePhoneNumberHelper(merchantCountryCodeProvider,
        factory), "Cannot return null from a non-@Nullable @Provides method")
  }
}
