/*
 * Supplies the dependency graph with the payment-processing view factory and with an inflater
 * qualified by @EmoneyPaymentProcessing, so code that asks for either gets the real
 * implementation.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingViewFactory
import com.squareup.checkoutflow.emoney.paymentprocessing.RealEmoneyPaymentProcessingViewFactory
import com.squareup.workflow.pos.InflaterDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class EmoneyPaymentProcessingScreenModule {
  /**
   * Requests for the interface get the real class, so the graph must be able to build that class.
   */
  @Binds
  internal abstract fun bindEmoneyPaymentProcessingViewFactory(
    realEmoneyPaymentProcessingViewFactory: RealEmoneyPaymentProcessingViewFactory
  ): EmoneyPaymentProcessingViewFactory

  companion object {
    @Provides @EmoneyPaymentProcessing
    fun provideInflater(): InflaterDelegate = InflaterDelegate.Real
  }
}
