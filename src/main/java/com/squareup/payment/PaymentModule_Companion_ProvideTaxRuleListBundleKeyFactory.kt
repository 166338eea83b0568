/*
 * Supplies Dagger with the BundleKey for the "list-of-tax-rules" List<OrderTaxRule>. get()
 * resolves the Gson provider and passes it to the static provideTaxRuleListBundleKey, which
 * delegates to PaymentModule's companion.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.squareup.BundleKey
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(names = ["unchecked", "cast"])
public class PaymentModule_Companion_ProvideTaxRuleListBundleKeyFactory(
  private val param0: Provider<Gson>
) : Factory<BundleKey<List<OrderTaxRule>>> {
  /**
   * The key is rebuilt on each call, and Gson is fetched from the provider each time.
   */
  public override fun get(): BundleKey<List<OrderTaxRule>> {
    return provideTaxRuleListBundleKey(param0.get())
  }

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Gson>): PaymentModule_Companion_ProvideTaxRuleListBundleKeyFactory {
      return PaymentModule_Companion_ProvideTaxRuleListBundleKeyFactory(param0)
    }

    @JvmStatic
    public fun provideTaxRuleListBundleKey(param0: Gson): BundleKey<List<OrderTaxRule>> {
      // Guards the non-nullable return: a null result throws NullPointerException with the
      // message.
      return Preconditions.checkNotNull(PaymentModule.Companion.provideTaxRuleListBundleKey(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
