package com.squareup.checkoutflow.core.orderbillfallback

import dagger.Binds
import dagger.Module

/**
 * The fallback controller serves as both the decider and the notifier.
 */
@Module
abstract class OrderOrBillsFallbackModule {
  @Binds abstract fun bindOrderOrBillFallbackDecider(
    controller: OrderOrBillFallbackDataStoreController
  ): OrderOrBillFallbackDecider

  @Binds abstract fun bindOrderFallbackErrorNotifier(
    controller: OrderOrBillFallbackDataStoreController
  ): OrderFallbackErrorNotifier
}
