package com.squareup.checkoutflow.legacycash

import dagger.Binds
import dagger.Module

/**
 * Binds the cash screen of the legacy tender flow.
 */
@Module
abstract class LegacyCashModule {
  @Binds abstract fun bindLegacyCashWorkflow(workflow: RealCashLegacyWorkflow): LegacyCashWorkflow
}
