/*
 * Supplies a Boolean Preference backed by RxSharedPreferences: get resolves the preferences store
 * from its Provider and hands it to CommonAppModule.provideShowSessionExpired through the static
 * helper, which throws on a null result.
 */
package com.squareup

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CommonAppModule_Companion_ProvideShowSessionExpiredFactory(
  private val rxSharedPreferences: Provider<RxSharedPreferences>,
) : Factory<Preference<Boolean>> {

  override fun get(): Preference<Boolean> {
    // Nothing is memoized, so two get calls each resolve the store and ask the module again.
    return provideShowSessionExpired(rxSharedPreferences.get())
  }

  public companion object {
    @JvmStatic
    public fun create(rxSharedPreferences: Provider<RxSharedPreferences>):
        CommonAppModule_Companion_ProvideShowSessionExpiredFactory =
        CommonAppModule_Companion_ProvideShowSessionExpiredFactory(rxSharedPreferences)

    /**
     * Usable without a Provider when a RxSharedPreferences instance is already at hand; the null
     * check still applies.
     */
    @JvmStatic
    public fun provideShowSessionExpired(rxSharedPreferences: RxSharedPreferences):
        Preference<Boolean> = Preconditions.checkNotNull(CommonAppModule.provideShowSessionExpired(rxSharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
