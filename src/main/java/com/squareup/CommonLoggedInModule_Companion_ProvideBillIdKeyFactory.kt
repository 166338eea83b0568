/*
 * Dagger Factory for the bill-id BundleKey. Each get() pulls a Gson from the held provider and
 * passes it to the companion's provideBillIdKey, which rejects a null result.
 */
package com.squareup

import com.google.gson.Gson
import com.squareup.billhistory.model.BillHistoryId

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class CommonLoggedInModule_Companion_ProvideBillIdKeyFactory(
  private val gsonProvider: Provider<Gson>
) : Factory<BundleKey<BillHistoryId>> {
  public override fun `get`(): BundleKey<BillHistoryId> = provideBillIdKey(gsonProvider.`get`())

  public companion object {
    // It needs a provider, so create() builds a new instance instead of returning a shared object.
    @JvmStatic
    public fun create(gsonProvider: Provider<Gson>): CommonLoggedInModule_Companion_ProvideBillIdKeyFactory = CommonLoggedInModule_Companion_ProvideBillIdKeyFactory(gsonProvider)

    @JvmStatic
    public fun provideBillIdKey(gson: Gson): BundleKey<BillHistoryId> =
        Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideBillIdKey(gson),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
