package com.squareup.checkoutflow.customercheckout

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Binds the buyer checkout tender option and installs it into the activity scope's set of tender
 * option factories.
 */
@Module
abstract class BuyerCheckoutModule {
  @Binds
  abstract fun bindBuyerCheckoutTenderOptionFactory(
    factory: RealBuyerCheckoutTenderOptionFactory
  ): BuyerCheckoutTenderOptionFactory

  @Binds
  @ForScope(ActivityScope::class)
  @IntoSet
  abstract fun bindBuyerCheckoutIntoTenderOptionFactories(
    factory: BuyerCheckoutTenderOptionFactory
  ): TenderOptionFactory

  @Binds
  abstract fun bindBuyerCheckoutAdditionalTenderOptions(
    options: RealBuyerCheckoutAdditionalTenderOptions
  ): BuyerCheckoutAdditionalTenderOptions
}
