/*
 * Wires the payment feature's dependencies for Dagger: the abstract @Binds methods map each
 * interface to its real implementation, and the companion's @Provides methods build BundleKeys
 * that turn payment objects into JSON with the injected Gson. Including EmoneyMiryoModule adds its
 * bindings to any component that installs this module. The @Provides methods sit in the companion
 * object, so they can be called without creating an instance of the abstract class.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.BundleKey
import com.squareup.checkout.CartItem
import com.squareup.checkout.Tax
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth
import com.squareup.checkoutflow.emoney.EmoneyMiryoModule
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.payment.pending.RealPendingTransactionsStore
import com.squareup.settings.server.TipSettings
import com.squareup.shared.catalog.models.CatalogDiscount
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(
  includes = [
      EmoneyMiryoModule::class
  ]
)
abstract class PaymentModule {
  @Binds abstract fun provideOfflineModeMonitor(
    offlineModeMonitor: RealOfflineModeMonitor
  ): OfflineModeMonitor
  @Binds @DanglingPayment abstract fun provideDanglingAuth(impl: RealDanglingAuth): DanglingAuth
  @Binds abstract fun providePendingTransactionsStore(
    impl: RealPendingTransactionsStore
  ): PendingTransactionsStore
  @Binds abstract fun provideReceiptfactory(
    factory: PaymentReceipt.RealFactory
  ): PaymentReceipt.Factory

  companion object {
    /**
     * The key name is the fully qualified class name, here "com.squareup.payment.Order", so this
     * key does not clash with the CartItem and TipSettings keys.
     */
    @Provides fun provideOrderBundleKey(gson: Gson): BundleKey<Order> {
      return BundleKey.json(gson, Order::class.java.name, Order::class.java)
    }

    @Provides fun provideTipSettingsBundleKey(gson: Gson): BundleKey<TipSettings> {
      return BundleKey.json(gson, TipSettings::class.java.name, TipSettings::class.java)
    }

    /**
     * A TypeToken subclass keeps the generic arguments that a plain class literal would erase, so
     * Gson can rebuild Tax values and not untyped maps; the fixed name keeps this key apart from
     * the List-typed keys.
     */
    @Provides fun provideFeeListBundleKey(gson: Gson): BundleKey<Map<String, Tax>> {
      return BundleKey.json(gson, "map-of-fees", object : TypeToken<Map<String, Tax>>() {}.type)
    }

    @Provides fun provideTaxRuleListBundleKey(gson: Gson): BundleKey<List<OrderTaxRule>> {
      return BundleKey.json(
          gson, "list-of-tax-rules", object : TypeToken<List<OrderTaxRule>>() {}.type
      )
    }

    @Provides fun provideCatalogDiscountBundleKey(gson: Gson): BundleKey<List<CatalogDiscount>> {
      return BundleKey.json(
          gson, "list-of-discounts", object : TypeToken<List<CatalogDiscount>>() {}.type
      )
    }

    @Provides fun provideOrderItemKey(gson: Gson): BundleKey<CartItem> {
      return BundleKey.json(gson, CartItem::class.java.name, CartItem::class.java)
    }
  }
}
