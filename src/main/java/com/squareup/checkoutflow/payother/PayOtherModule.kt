package com.squareup.checkoutflow.payother

import dagger.Binds
import dagger.Module

/**
 * Binds the record other tender workflow and its views.
 */
@Module
abstract class PayOtherModule {
  @Binds internal abstract fun bindPayOtherWorkflow(workflow: RealPayOtherWorkflow): PayOtherWorkflow

  @Binds internal abstract fun bindPayOtherViewFactory(viewFactory: RealPayOtherViewFactory): PayOtherViewFactory
}
