package com.squareup.ui.main

import com.squareup.rootcontainer.NoopRootContainerConfiguration
import com.squareup.rootcontainer.RootContainerConfiguration
import dagger.Binds
import dagger.Module

/** The Reader SDK's root container keeps the plain setup, without the refreshed UI. */
@Module
abstract class ReaderSdkRootContainerModule {
  @Binds abstract fun bindRootContainerConfiguration(
    configuration: NoopRootContainerConfiguration
  ): RootContainerConfiguration
}
