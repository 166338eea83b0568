package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider
import dagger.Binds
import dagger.Module

/** Receipt screens close on their own after a short while. */
@Module
abstract class ShortReceiptAutoCloseProviderModule {
  @Binds internal abstract fun bindReceiptAutoCloseProvider(
    provider: ShortReceiptAutoCloseProvider
  ): ReceiptAutoCloseProvider
}
