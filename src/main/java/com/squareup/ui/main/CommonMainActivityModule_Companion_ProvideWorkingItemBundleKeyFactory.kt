/*
 * Dagger factory for the WorkingItem bundle key. It holds a Gson provider and resolves it on every
 * get(), so each call builds a new BundleKey from the current Gson binding.
 */
package com.squareup.ui.main

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.configure.item.WorkingItem
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CommonMainActivityModule_Companion_ProvideWorkingItemBundleKeyFactory(
  private val gsonProvider: Provider<Gson>,
) : Factory<BundleKey<WorkingItem>> {
  public override fun `get`(): BundleKey<WorkingItem> = provideWorkingItemBundleKey(gsonProvider.get())

  public companion object {
    @JvmStatic
    public fun create(gsonProvider: Provider<Gson>):
        CommonMainActivityModule_Companion_ProvideWorkingItemBundleKeyFactory =
        CommonMainActivityModule_Companion_ProvideWorkingItemBundleKeyFactory(gsonProvider)

    // Static entry that skips the provider, for callers already holding a Gson; it still fails
    // with NullPointerException if the module yields null.
    @JvmStatic
    public fun provideWorkingItemBundleKey(gson: Gson): BundleKey<WorkingItem> =
        Preconditions.checkNotNull(CommonMainActivityModule.provideWorkingItemBundleKey(gson),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
