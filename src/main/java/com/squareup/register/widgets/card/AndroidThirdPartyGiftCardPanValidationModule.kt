/*
 * Binds the card number rules to ThirdPartyGiftCardPanValidationStrategy, making a new one each
 * time they are provided.
 */
package com.squareup.register.widgets.card

import dagger.Module
import dagger.Provides

@Module
object AndroidThirdPartyGiftCardPanValidationModule {
  @Provides
  fun provideThirdPartyGiftCardPanValidationStrategy(): CardPanValidationStrategy =
    ThirdPartyGiftCardPanValidationStrategy()
}
