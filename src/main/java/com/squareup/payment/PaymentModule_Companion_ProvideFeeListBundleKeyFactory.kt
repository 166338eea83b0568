/*
 * Gives Dagger the BundleKey for the "map-of-fees" Map<String, Tax>. create() wraps a Gson
 * provider. Each get() resolves that provider and passes the Gson to the static method, which
 * delegates to PaymentModule's companion.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.checkout.Tax
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(names = ["unchecked", "cast"])
public class PaymentModule_Companion_ProvideFeeListBundleKeyFactory(
  private val param0: Provider<Gson>
) : Factory<BundleKey<Map<String, Tax>>> {
  public override fun get(): BundleKey<Map<String, Tax>> {
    // The provider is resolved on every call, not at construction, so creating the factory does
    // not need Gson yet.
    return provideFeeListBundleKey(param0.get())
  }

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Gson>): PaymentModule_Companion_ProvideFeeListBundleKeyFactory {
      return PaymentModule_Companion_ProvideFeeListBundleKeyFactory(param0)
    }

    @JvmStatic
    public fun provideFeeListBundleKey(param0: Gson): BundleKey<Map<String, Tax>> {
      // checkNotNull turns a null result into an immediate NullPointerException.
      return Preconditions.checkNotNull(PaymentModule.Companion.provideFeeListBundleKey(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
