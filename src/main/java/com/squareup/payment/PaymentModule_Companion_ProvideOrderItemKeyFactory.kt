/*
 * Provides Dagger with the CartItem BundleKey, keyed by CartItem's class name. The Gson provider
 * passed to create() is resolved in get() and sent through the static method to PaymentModule's
 * companion.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.checkout.CartItem
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(names = ["unchecked", "cast"])
public class PaymentModule_Companion_ProvideOrderItemKeyFactory(
  private val param0: Provider<Gson>
) : Factory<BundleKey<CartItem>> {
  /**
   * Calls the static method, so injection and direct calls build the key the same way.
   */
  public override fun get(): BundleKey<CartItem> {
    return provideOrderItemKey(param0.get())
  }

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Gson>): PaymentModule_Companion_ProvideOrderItemKeyFactory {
      return PaymentModule_Companion_ProvideOrderItemKeyFactory(param0)
    }

    @JvmStatic
    public fun provideOrderItemKey(param0: Gson): BundleKey<CartItem> {
      // A null from the module method throws NullPointerException here and is never returned.
      return Preconditions.checkNotNull(PaymentModule.Companion.provideOrderItemKey(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
