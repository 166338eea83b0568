/*
 * Tells Dagger which concrete class to inject for each of four instant deposit interfaces, with no
 * extra wiring.
 */
package com.squareup.instantdeposit

import dagger.Binds
import dagger.Module

@Module
abstract class InstantDepositModule {

  @Binds
  abstract fun bindInstantDepositRunner(realInstantDepositRunner: RealInstantDepositRunner): InstantDepositRunner

  @Binds
  abstract fun bindInstantDepositAnalytics(realInstantDepositAnalytics: RealInstantDepositAnalytics): InstantDepositAnalytics

  @Binds
  abstract fun bindInstrumentChangedViewFactory(viewFactory: RealInstrumentChangedViewFactory): InstrumentChangedViewFactory

  @Binds
  abstract fun bindInstrumentChangedWorkflow(workflow: RealInstrumentChangedWorkflow): InstrumentChangedWorkflow
}
