/*
 * Dagger factory for the tooltip-status enum preference. get() reads the preferences provider and
 * hands it to the static provide method. That method calls the module and rejects a null result.
 */
package com.squareup.orderentry

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SwitchEmployeesSettingsModule_ProvideSwitchEmployeesTooltipStatusFactory(
  private val preferencesProvider: Provider<RxSharedPreferences>,
) : Factory<Preference<SwitchEmployeesTooltipEnabled>> {
  /**
   * Each call reads the provider again, and the provide method is unscoped, so each call can
   * return a new Preference.
   */
  public override fun `get`(): Preference<SwitchEmployeesTooltipEnabled> =
      provideSwitchEmployeesTooltipStatus(preferencesProvider.get())

  public companion object {
    @JvmStatic
    public fun create(preferencesProvider: Provider<RxSharedPreferences>):
        SwitchEmployeesSettingsModule_ProvideSwitchEmployeesTooltipStatusFactory =
        SwitchEmployeesSettingsModule_ProvideSwitchEmployeesTooltipStatusFactory(preferencesProvider)

    // checkNotNull throws, with the given message, if the module returns null.
    @JvmStatic
    public fun provideSwitchEmployeesTooltipStatus(prefs: RxSharedPreferences):
        Preference<SwitchEmployeesTooltipEnabled> =
        Preconditions.checkNotNull(SwitchEmployeesSettingsModule.provideSwitchEmployeesTooltipStatus(prefs),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
