package com.squareup.checkoutflow.core.cash

import dagger.Binds
import dagger.Module

/**
 * Binds the pay cash workflow and its views.
 */
@Module
abstract class PayCashModule {
  @Binds internal abstract fun bindPayCashWorkflow(workflow: RealPayCashWorkflow): PayCashWorkflow

  @Binds abstract fun bindPayCashViewFactory(viewFactory: RealPayCashViewFactory): PayCashViewFactory
}
