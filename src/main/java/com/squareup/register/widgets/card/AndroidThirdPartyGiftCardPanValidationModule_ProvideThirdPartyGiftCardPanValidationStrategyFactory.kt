/*
 * Stateless provider of the gift card validation strategy. get() and the static provide method
 * both end in the module's provide method, which builds a new strategy on each call.
 */
package com.squareup.register.widgets.card

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Holds no state. Each get() yields a new strategy.
 */
public object AndroidThirdPartyGiftCardPanValidationModule_ProvideThirdPartyGiftCardPanValidationStrategyFactory :
    Factory<CardPanValidationStrategy> {
  override fun `get`(): CardPanValidationStrategy = provideThirdPartyGiftCardPanValidationStrategy()

  @JvmStatic
  public fun create():
      AndroidThirdPartyGiftCardPanValidationModule_ProvideThirdPartyGiftCardPanValidationStrategyFactory =
      this

  @JvmStatic
  public fun provideThirdPartyGiftCardPanValidationStrategy(): CardPanValidationStrategy =
      Preconditions.checkNotNull(
      AndroidThirdPartyGiftCardPanValidationModule.provideThirdPartyGiftCardPanValidationStrategy(),
      "Cannot return null from a non-@Nullable @Provides method")
}
