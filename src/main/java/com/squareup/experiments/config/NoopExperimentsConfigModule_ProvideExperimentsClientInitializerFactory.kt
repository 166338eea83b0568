/*
 * Wraps NoopExperimentsConfigModule.provideExperimentsClientInitializer as a Dagger Factory. The
 * one object is returned by create, and get goes through the static provider, so every path calls
 * the module method.
 */
package com.squareup.experiments.config

import com.squareup.experiments.ExperimentsClientInitializer
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object NoopExperimentsConfigModule_ProvideExperimentsClientInitializerFactory :
    Factory<ExperimentsClientInitializer> {
  override fun `get`(): ExperimentsClientInitializer = provideExperimentsClientInitializer()

  @JvmStatic
  public fun create(): NoopExperimentsConfigModule_ProvideExperimentsClientInitializerFactory =
      this

  /**
   * A null from the module method fails here with the given message.
   */
  @JvmStatic
  public fun provideExperimentsClientInitializer(): ExperimentsClientInitializer =
      Preconditions.checkNotNull(NoopExperimentsConfigModule.provideExperimentsClientInitializer(), "Cannot return null from a non-@Nullable @Provides method")
}
