/*
 * Adapts NoopExperimentsConfigModule.provideExperimentsClient to Dagger's Factory through one
 * stateless object, so get, create and the static provider all lead to that module method.
 */
package com.squareup.experiments.config

import com.squareup.experiments.ExperimentsClient
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object NoopExperimentsConfigModule_ProvideExperimentsClientFactory :
    Factory<ExperimentsClient> {
  override fun `get`(): ExperimentsClient = provideExperimentsClient()

  @JvmStatic
  public fun create(): NoopExperimentsConfigModule_ProvideExperimentsClientFactory = this

  /**
   * Throws with the given message if the module method returns null.
   */
  @JvmStatic
  public fun provideExperimentsClient(): ExperimentsClient =
      Preconditions.checkNotNull(NoopExperimentsConfigModule.provideExperimentsClient(), "Cannot return null from a non-@Nullable @Provides method")
}
