/*
 * Builds the Order BundleKey for Dagger. It keeps a Gson provider, resolves it in get(), and sends
 * it through the static provideOrderBundleKey to PaymentModule's companion.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.squareup.BundleKey
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(names = ["unchecked", "cast"])
public class PaymentModule_Companion_ProvideOrderBundleKeyFactory(
  private val param0: Provider<Gson>
) : Factory<BundleKey<Order>> {
  /**
   * Each call creates a fresh key and does not reuse an earlier one.
   */
  public override fun get(): BundleKey<Order> {
    return provideOrderBundleKey(param0.get())
  }

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Gson>): PaymentModule_Companion_ProvideOrderBundleKeyFactory {
      return PaymentModule_Companion_ProvideOrderBundleKeyFactory(param0)
    }

    @JvmStatic
    public fun provideOrderBundleKey(param0: Gson): BundleKey<Order> {
      // A null return from the module fails here with NullPointerException and this message.
      return Preconditions.checkNotNull(PaymentModule.Companion.provideOrderBundleKey(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
