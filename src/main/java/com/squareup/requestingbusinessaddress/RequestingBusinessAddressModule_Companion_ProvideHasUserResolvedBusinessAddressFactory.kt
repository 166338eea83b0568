/*
 * Dagger factory that yields the qualified preference by pulling RxSharedPreferences from its
 * Provider on every get and passing it to the module's companion method. create only wraps the
 * provider, and the static provide method can also be called without a factory instance.
 */
package com.squareup.requestingbusinessaddress

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class RequestingBusinessAddressModule_Companion_ProvideHasUserResolvedBusinessAddressFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  public override fun get(): Preference<Boolean> =
      provideHasUserResolvedBusinessAddress(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        RequestingBusinessAddressModule_Companion_ProvideHasUserResolvedBusinessAddressFactory =
        RequestingBusinessAddressModule_Companion_ProvideHasUserResolvedBusinessAddressFactory(param0)

    // checkNotNull throws with the given message if the module method returns null, since this
    // binding is declared non-nullable.
    @JvmStatic
    public fun provideHasUserResolvedBusinessAddress(param0: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(
            RequestingBusinessAddressModule.Companion.provideHasUserResolvedBusinessAddress(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
