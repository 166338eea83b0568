/*
 * Declares the screen keys a gift card activation flow supplies, with a NOT_SUPPORTED companion
 * that delegates every method to Objects.allMethodsThrowUnsupportedOperation.
 */
package com.squareup.giftcardactivation

import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Objects

/**
 * Interface for flows that handle gift card activation.
 */
interface GiftCardActivationFlow {

  fun activationScreen(): RegisterTreeKey

  /**
   * Key for checking the balance of giftCard, placed under parentKey.
   */
  fun checkBalanceFor(
    giftCard: GiftCard,
    parentKey: RegisterTreeKey
  ): RegisterTreeKey

  companion object NOT_SUPPORTED : GiftCardActivationFlow by Objects.allMethodsThrowUnsupportedOperation(
      GiftCardActivationFlow::class.java,
      null
  )
}
