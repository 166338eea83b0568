/*
 * Dagger factory that hands out the seen-employees string-set preference. get() pulls the
 * preferences and the adapter from their providers on every call and passes them to the static
 * provide method. That method calls the module and rejects a null result.
 */
package com.squareup.orderentry

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.StringSetPreferenceAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SwitchEmployeesSettingsModule_ProvideSwitchEmployeesSettingFactory(
  private val preferencesProvider: Provider<RxSharedPreferences>,
  private val adapterProvider: Provider<StringSetPreferenceAdapter>,
) : Factory<Preference<Set<String>>> {
  /**
   * Providers are read on each call, and any caching comes from the SingleIn scope on the module
   * method.
   */
  public override fun `get`(): Preference<Set<String>> =
      provideSwitchEmployeesSetting(preferencesProvider.get(), adapterProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      preferencesProvider: Provider<RxSharedPreferences>,
      adapterProvider: Provider<StringSetPreferenceAdapter>,
    ): SwitchEmployeesSettingsModule_ProvideSwitchEmployeesSettingFactory =
        SwitchEmployeesSettingsModule_ProvideSwitchEmployeesSettingFactory(preferencesProvider,
        adapterProvider)

    // checkNotNull throws, with the given message, if the module returns null.
    @JvmStatic
    public fun provideSwitchEmployeesSetting(prefs: RxSharedPreferences,
        stringSetPreferenceAdapter: StringSetPreferenceAdapter): Preference<Set<String>> =
        Preconditions.checkNotNull(SwitchEmployeesSettingsModule.provideSwitchEmployeesSetting(prefs,
            stringSetPreferenceAdapter), "Cannot return null from a non-@Nullable @Provides method")
  }
}
