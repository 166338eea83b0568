/*
 * Supplies the passcode employee-management Preference<Boolean> to Dagger. Callers get a factory
 * through create(), and each get() resolves RxSharedPreferences from the stored provider and runs
 * it through the static provide method.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class EmployeeManagementModule_Companion_ProvidePasscodeEmployeeManagementEnabledPreferenceFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  public override fun `get`(): Preference<Boolean> =
      providePasscodeEmployeeManagementEnabledPreference(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        EmployeeManagementModule_Companion_ProvidePasscodeEmployeeManagementEnabledPreferenceFactory
        =
        EmployeeManagementModule_Companion_ProvidePasscodeEmployeeManagementEnabledPreferenceFactory(param0)

    // Static so generated components can call it directly without a factory instance; a null from
    // EmployeeManagementModule turns into a NullPointerException carrying the message below.
    @JvmStatic
    public fun providePasscodeEmployeeManagementEnabledPreference(param0:
        RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(EmployeeManagementModule.providePasscodeEmployeeManagementEnabledPreference(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
