package com.squareup.payment

import com.squareup.checkout.HoldsCoupons
import dagger.Binds
import dagger.Module

/** The sale's coupons are held by the transaction's cart. */
@Module
abstract class HoldsCouponsModule {
  @Binds abstract fun bindHoldsCoupons(adapter: TransactionDiscountAdapter): HoldsCoupons
}
