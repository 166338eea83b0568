/*
 * Dagger factory for the @EcrEnabled Preference<Boolean>. get() pulls the logged-in
 * RxSharedPreferences from its provider and passes it to EcrLoggedInModule.provideEcrEnabled. That
 * result is null-checked before it is returned.
 */
package com.squareup.cdx.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class EcrLoggedInModule_ProvideEcrEnabledFactory(
  private val preferences: Provider<RxSharedPreferences>,
) : Factory<Preference<Boolean>> {
  /**
   * No Preference is cached here; each call goes back to the provider and the module.
   */
  public override fun `get`(): Preference<Boolean> = provideEcrEnabled(preferences.`get`())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>):
        EcrLoggedInModule_ProvideEcrEnabledFactory =
        EcrLoggedInModule_ProvideEcrEnabledFactory(preferences)

    @JvmStatic
    public fun provideEcrEnabled(preferences: RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(EcrLoggedInModule.provideEcrEnabled(preferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
