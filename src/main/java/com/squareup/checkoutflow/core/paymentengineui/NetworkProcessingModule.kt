/*
 * Binds the real payment engine view factory and the network processing screen workflow to their
 * interfaces, adding both to the activity-scoped graph.
 */
package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.dagger.ActivityScope

import dagger.Binds
import dagger.Module

import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(ActivityScope::class)
abstract class NetworkProcessingModule {
  @Binds abstract fun bindPaymentEngineViewFactory(
    viewFactory: RealPaymentEngineViewFactory
  ): PaymentEngineViewFactory

  /**
   * Internal visibility keeps this binding within the module.
   */
  @Binds internal abstract fun bindNetworkProcessingScreenWorkflow(
    workflow: RealNetworkProcessingScreenWorkflow
  ): NetworkProcessingScreenWorkflow
}
