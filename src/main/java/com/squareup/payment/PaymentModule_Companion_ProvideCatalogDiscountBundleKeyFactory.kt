/*
 * Supplies Dagger with the BundleKey for lists of CatalogDiscount. get() takes Gson from the
 * injected provider and hands it to the static provideCatalogDiscountBundleKey, which calls the
 * PaymentModule companion and checks the result.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.shared.catalog.models.CatalogDiscount
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(names = ["unchecked", "cast"])
public class PaymentModule_Companion_ProvideCatalogDiscountBundleKeyFactory(
  private val param0: Provider<Gson>
) : Factory<BundleKey<List<CatalogDiscount>>> {
  /**
   * Nothing is cached, so each call fetches Gson again and returns a newly built key.
   */
  public override fun get(): BundleKey<List<CatalogDiscount>> {
    return provideCatalogDiscountBundleKey(param0.get())
  }

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Gson>): PaymentModule_Companion_ProvideCatalogDiscountBundleKeyFactory {
      return PaymentModule_Companion_ProvideCatalogDiscountBundleKeyFactory(param0)
    }

    @JvmStatic
    public fun provideCatalogDiscountBundleKey(param0: Gson): BundleKey<List<CatalogDiscount>> {
      // If the module method returns null, this throws NullPointerException with the given
      // message.
      return Preconditions.checkNotNull(PaymentModule.Companion.provideCatalogDiscountBundleKey(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
