/*
 * Wraps LoggedInSettingsModule.provideSkipReceiptScreen as a Dagger Factory of Boolean Preference.
 * create stores the RxSharedPreferences provider, and get() resolves it and calls the module.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class LoggedInSettingsModule_ProvideSkipReceiptScreenFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * No instance is kept between calls, so two get() calls make two module calls.
   */
  override fun get(): Preference<Boolean> = provideSkipReceiptScreen(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        LoggedInSettingsModule_ProvideSkipReceiptScreenFactory =
        LoggedInSettingsModule_ProvideSkipReceiptScreenFactory(param0)

    @JvmStatic
    public fun provideSkipReceiptScreen(param0: RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(LoggedInSettingsModule.provideSkipReceiptScreen(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
