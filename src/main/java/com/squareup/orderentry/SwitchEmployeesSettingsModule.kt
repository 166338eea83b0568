/*
 * Supplies two per-login preferences for the switch-employees tooltip. One is a string set under
 * "switch-employees-seen" that starts empty and is stored through the injected adapter. The other
 * is an enum status that starts as ENABLED.
 */
package com.squareup.orderentry

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.StringSetPreferenceAdapter
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(LoggedInScope::class)
object SwitchEmployeesSettingsModule {
  /**
   * SingleIn keeps one Preference instance for each logged-in scope.
   */
  @SwitchEmployeesSeen
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideSwitchEmployeesSetting(
    @LoggedInSettings preferences: RxSharedPreferences,
    adapter: StringSetPreferenceAdapter
  ): Preference<Set<String>> {
    return preferences.getObject(
        "switch-employees-seen",
        setOf(),
        adapter
    )
  }

  /**
   * Without a scope, each injection builds a new Preference over the same key.
   */
  @Provides
  fun provideSwitchEmployeesTooltipStatus(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<SwitchEmployeesTooltipEnabled> {
    return preferences.getEnum(
        "switch-employees-tooltip-status",
        SwitchEmployeesTooltipEnabled.ENABLED,
        SwitchEmployeesTooltipEnabled::class.java
    )
  }
}
