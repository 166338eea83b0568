package com.squareup.rootworkflow

import com.squareup.container.inversion.RootWorkflowProvider
import dagger.Binds
import dagger.Module

/** The main container's root workflow, in an app without applets. */
@Module
abstract class NoAppletsRootWorkflowModule {
  @Binds
  internal abstract fun bindRootWorkflowProvider(provider: NoAppletsRootWorkflowProvider): RootWorkflowProvider<*>
}
