/*
 * Dagger module that answers every GiftCardActivationFlow dependency with the shared NOT_SUPPORTED
 * companion object.
 */
package com.squareup.giftcardactivation

import dagger.Module
import dagger.Provides

/**
 * Provides the unsupported [GiftCardActivationFlow].
 */
@Module
object NoGiftCardActivationFlowModule {

  @Provides
  fun provideNoGiftCardActivationFlowModule(): GiftCardActivationFlow =
    GiftCardActivationFlow.NOT_SUPPORTED
}
