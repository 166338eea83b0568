/*
 * Dagger Factory that produces the customer signup settings preference. It takes a Gson, an
 * RxSharedPreferences and a Res from its three providers on each get call and passes them to the
 * module's provides method. The static create wraps the providers in a new factory. The static
 * provide method calls the module directly.
 */
package com.squareup.crm.settings.customersignup.persistence

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CustomerSignupSettingsPreferenceModule_ProvideCustomerSignupSettingsPreferenceFactory(
  param0: Provider<Gson>,
  param1: Provider<RxSharedPreferences>,
  param2: Provider<Res>,
) : Factory<Preference<CustomerSignupSettings>> {
  private val param0: Provider<Gson> = param0

  private val param1: Provider<RxSharedPreferences> = param1

  private val param2: Provider<Res> = param2

  /**
   * Keeps no cached result: each call queries all three providers and runs the module method
   * again.
   */
  public override fun `get`(): Preference<CustomerSignupSettings> {
    return provideCustomerSignupSettingsPreference(param0.get(), param1.get(), param2.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      param0: Provider<Gson>,
      param1: Provider<RxSharedPreferences>,
      param2: Provider<Res>,
    ): CustomerSignupSettingsPreferenceModule_ProvideCustomerSignupSettingsPreferenceFactory = CustomerSignupSettingsPreferenceModule_ProvideCustomerSignupSettingsPreferenceFactory(param0,
            param1,
            param2)

    /**
     * checkNotNull throws with the given message if the module returns null, so null never leaves
     * this method.
     */
    @JvmStatic
    public fun provideCustomerSignupSettingsPreference(
      param0: Gson,
      param1: RxSharedPreferences,
      param2: Res,
    ): Preference<CustomerSignupSettings> = Preconditions.checkNotNull(CustomerSignupSettingsPreferenceModule.provideCustomerSignupSettingsPreference(param0,
          param1, param2), "Cannot return null from a non-@Nullable @Provides method")
  }
}
