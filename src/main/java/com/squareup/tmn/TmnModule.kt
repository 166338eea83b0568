/*
 * Binds the TMN interfaces to their Real classes, so injecting TmnTimings, TmnObservablesHelper,
 * TmnStarterWorkflow or TmnTransactionWorkflow yields whatever the graph builds for the matching
 * Real class.
 */
package com.squareup.tmn

import dagger.Binds
import dagger.Module

/** The e-money (TMN) payment's workflows, timings and reader events. */
@Module
abstract class TmnModule {
  @Binds abstract fun bindTmnTimings(timings: RealTmnTimings): TmnTimings

  @Binds abstract fun bindTmnObservablesHelper(helper: RealTmnObservablesHelper): TmnObservablesHelper

  @Binds abstract fun bindTmnStarterWorkflow(workflow: RealTmnStarterWorkflow): TmnStarterWorkflow

  @Binds abstract fun bindTmnTransactionWorkflow(workflow: RealTmnTransactionWorkflow): TmnTransactionWorkflow
}
