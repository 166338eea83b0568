/*
 * Binds X2MonitorWorkflowRunner to its NoX2MonitorWorkflowRunner object for Dagger.
 */
package com.squareup.x2

import dagger.Module
import dagger.Provides

@Module
object NoX2MonitorWorkflowRunnerModule {
  @Provides
  fun provideX2MonitorWorkflowRunner(): X2MonitorWorkflowRunner =
    X2MonitorWorkflowRunner.NoX2MonitorWorkflowRunner
}
