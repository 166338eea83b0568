package com.squareup.checkoutflow.selecttender

import dagger.Binds
import dagger.Module

/**
 * Binds the select tender workflow and its views.
 */
@Module
abstract class SelectTenderModule {
  @Binds abstract fun bindSelectTenderWorkflow(workflow: RealSelectTenderWorkflow): SelectTenderWorkflow

  @Binds abstract fun bindSelectTenderViewFactory(
    viewFactory: RealSelectTenderViewFactory
  ): SelectTenderViewFactory
}
