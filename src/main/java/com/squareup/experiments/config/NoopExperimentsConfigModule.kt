package com.squareup.experiments.config

import com.squareup.experiments.ExperimentsClient
import com.squareup.experiments.ExperimentsClientInitializer
import dagger.Module
import dagger.Provides

/** For builds without experiments: no experiment changes anything, and nothing is set up. */
@Module
object NoopExperimentsConfigModule {
  @Provides fun provideExperimentsClient(): ExperimentsClient = NoopExperimentsClient

  @Provides fun provideExperimentsClientInitializer(): ExperimentsClientInitializer =
    object : ExperimentsClientInitializer {}
}
