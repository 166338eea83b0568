/*
 * Dagger factory that yields the @EmoneyPaymentProcessing inflater by calling the module's
 * companion provider and rejecting a null result.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.workflow.pos.InflaterDelegate
import dagger.internal.Factory
import dagger.internal.Preconditions

public object T2EmoneyPaymentProcessingScreenModule_Companion_ProvideInflaterFactory : Factory<InflaterDelegate> {
  /**
   * Calls the provider again on each get and keeps no cached value.
   */
  override fun get(): InflaterDelegate = provideInflater()

  @JvmStatic
  public fun create(): T2EmoneyPaymentProcessingScreenModule_Companion_ProvideInflaterFactory = T2EmoneyPaymentProcessingScreenModule_Companion_ProvideInflaterFactory

  /**
   * Throws with this message if the module's provider returns null.
   */
  @JvmStatic
  public fun provideInflater(): InflaterDelegate =
      Preconditions.checkNotNull(T2EmoneyPaymentProcessingScreenModule.provideInflater(),
          "Cannot return null from a non-@Nullable @Provides method")
}
