/*
 * Dagger factory for the guest-mode Preference<Boolean>. get() asks the injected provider for an
 * RxSharedPreferences on each call and passes it to the static provide method, which delegates to
 * EmployeeManagementModule.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class EmployeeManagementModule_Companion_ProvideGuestModeEnabledPreferenceFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  public override fun `get`(): Preference<Boolean> =
      provideGuestModeEnabledPreference(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        EmployeeManagementModule_Companion_ProvideGuestModeEnabledPreferenceFactory =
        EmployeeManagementModule_Companion_ProvideGuestModeEnabledPreferenceFactory(param0)

    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get() never hands back null.
    @JvmStatic
    public fun provideGuestModeEnabledPreference(param0: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(EmployeeManagementModule.provideGuestModeEnabledPreference(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
