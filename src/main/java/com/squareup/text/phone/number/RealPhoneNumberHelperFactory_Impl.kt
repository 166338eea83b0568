/*
 * Implements RealPhoneNumberHelperFactory by forwarding each country code to
 * RealPhoneNumberHelper_Factory; the static create wraps one such instance in an InstanceFactory,
 * so every request yields that same object.
 */
package com.squareup.text.phone.number

import com.squareup.CountryCode
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Use to create [PhoneNumberHelper] instances.
 */
public class RealPhoneNumberHelperFactory_Impl(
  private val delegateFactory: RealPhoneNumberHelper_Factory
) : RealPhoneNumberHelperFactory {
  public override fun create(countryCode: CountryCode): RealPhoneNumberHelper =
      delegateFactory.get(countryCode)

  public companion object {
    @JvmStatic
    public fun
        create(delegateFactory: RealPhoneNumberHelper_Factory): Provider<RealPhoneNumberHelperFactory>
        = InstanceFactory.create(RealPhoneNumberHelperFactory_Impl(delegateFactory))
  }
}
