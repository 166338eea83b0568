/*
 * Dagger factory producing the timecard Preference<Boolean>. Work is deferred: create() only
 * stores the provider, and the preferences are resolved and passed to EmployeeManagementModule
 * when get() runs.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class EmployeeManagementModule_Companion_ProvideTimecardEnabledPreferenceFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  public override fun `get`(): Preference<Boolean> =
      provideTimecardEnabledPreference(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        EmployeeManagementModule_Companion_ProvideTimecardEnabledPreferenceFactory =
        EmployeeManagementModule_Companion_ProvideTimecardEnabledPreferenceFactory(param0)

    // Wraps the module call so a null return fails fast here with a NullPointerException rather
    // than later at a use site.
    @JvmStatic
    public fun provideTimecardEnabledPreference(param0: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(EmployeeManagementModule.provideTimecardEnabledPreference(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
