/*
 * Builds the transaction-lock-mode Preference<Boolean> for Dagger. get() delegates to the static
 * provide method with a fresh provider lookup on each call, and that method forwards to
 * EmployeeManagementModule.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class EmployeeManagementModule_Companion_ProvideTransactionLockModeEnabledSettingFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  public override fun `get`(): Preference<Boolean> =
      provideTransactionLockModeEnabledSetting(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        EmployeeManagementModule_Companion_ProvideTransactionLockModeEnabledSettingFactory =
        EmployeeManagementModule_Companion_ProvideTransactionLockModeEnabledSettingFactory(param0)

    // The module result is checked for null before returning. A null becomes a
    // NullPointerException with this message, matching the non-nullable return type.
    @JvmStatic
    public fun provideTransactionLockModeEnabledSetting(param0: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(EmployeeManagementModule.provideTransactionLockModeEnabledSetting(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
