/*
 * Dagger module for T2 Emoney payment processing that binds the real T2 view factory to its
 * interface. It also provides NightModeInflater as the inflater qualified with
 * @EmoneyPaymentProcessing.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingViewFactory
import com.squareup.checkoutflow.emoney.paymentprocessing.RealT2EmoneyPaymentProcessingViewFactory
import com.squareup.workflow.pos.InflaterDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Dagger bindings for the T2 Emoney payment processing screen.
 */
@Module
abstract class T2EmoneyPaymentProcessingScreenModule {
  /**
   * Any request for EmoneyPaymentProcessingViewFactory gets the T2 implementation.
   */
  @Binds
  abstract fun bindEmoneyPaymentProcessingViewFactory(
    realT2EmoneyPaymentProcessingViewFactory: RealT2EmoneyPaymentProcessingViewFactory
  ): EmoneyPaymentProcessingViewFactory

  companion object {
    /**
     * Placed in the companion so the provider needs no module instance.
     */
    @Provides
    @EmoneyPaymentProcessing
    fun provideInflater(): InflaterDelegate = NightModeInflater
  }
}
