package com.squareup.checkoutflow.orderbillpaymentfork

import dagger.Binds
import dagger.Module

/** Every payment goes through bills: the decider that always says so, and no orders conversion. */
@Module
abstract class BillOnlyPaymentForkModule {
  @Binds internal abstract fun bindPaymentProcessDecider(
    decider: BillPaymentProcessDecider
  ): PaymentProcessDecider

  @Binds internal abstract fun bindBillsToOrdersConverter(
    converter: NoBillsToOrdersConverter
  ): BillsToOrdersConverter
}
