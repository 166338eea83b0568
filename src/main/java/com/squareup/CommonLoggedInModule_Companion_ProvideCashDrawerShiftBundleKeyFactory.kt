/*
 * Dagger Factory for the cash-drawer-shift BundleKey. Each get() takes a Gson from the provider
 * given to create() and hands it to the companion method. The module asks for the @WireGson Gson,
 * so the caller must pass a provider for that qualified binding.
 */
package com.squareup

import com.google.gson.Gson
import com.squareup.protos.client.cashdrawers.CashDrawerShift

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class CommonLoggedInModule_Companion_ProvideCashDrawerShiftBundleKeyFactory(
  private val gsonProvider: Provider<Gson>
) : Factory<BundleKey<CashDrawerShift>> {
  /**
   * Nothing is cached: every call fetches a Gson and builds a new key.
   */
  public override fun `get`(): BundleKey<CashDrawerShift> =
      provideCashDrawerShiftBundleKey(gsonProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(gsonProvider: Provider<Gson>): CommonLoggedInModule_Companion_ProvideCashDrawerShiftBundleKeyFactory = CommonLoggedInModule_Companion_ProvideCashDrawerShiftBundleKeyFactory(gsonProvider)

    @JvmStatic
    public fun provideCashDrawerShiftBundleKey(gson: Gson): BundleKey<CashDrawerShift> =
        Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideCashDrawerShiftBundleKey(gson),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
