package com.squareup.sdk.reader.checkout

import com.squareup.checkoutflow.TenderOptionListsFactory
import dagger.Binds
import dagger.Module

/** The SDK's checkout offers the tenders that its checkout parameters allow. */
@Module
abstract class ReaderSdkCheckoutModule {
  @Binds
  internal abstract fun bindTenderOptionListsFactory(
    factory: ReaderSdkTenderOptionListsFactory
  ): TenderOptionListsFactory
}
