package com.squareup.checkoutflow.workflowrunner

import dagger.Binds
import dagger.Module

/** The checkout flow runs in the POS container through [RealCheckoutWorkflowRunner]. */
@Module
abstract class PosCheckoutflowWorkflowRunnerModule {
  @Binds internal abstract fun bindCheckoutWorkflowRunner(
    runner: RealCheckoutWorkflowRunner
  ): CheckoutWorkflowRunner
}
