/*
 * Dagger factory for ReaderStatusWorkflowFactory: each get call reads a StateLoggerFactory from
 * the provider and passes it to newInstance, which constructs a new ReaderStatusWorkflowFactory;
 * the static create only wraps the provider.
 */
package com.squareup.cardreaders

import dagger.internal.Factory
import javax.inject.Provider

public class ReaderStatusWorkflowFactory_Factory(
  private val param0: Provider<StateLoggerFactory>,
) : Factory<ReaderStatusWorkflowFactory> {
  public override fun `get`(): ReaderStatusWorkflowFactory =
      newInstance(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<StateLoggerFactory>): ReaderStatusWorkflowFactory_Factory = ReaderStatusWorkflowFactory_Factory(param0)

    @JvmStatic
    public fun newInstance(param0: StateLoggerFactory): ReaderStatusWorkflowFactory = ReaderStatusWorkflowFactory(param0)
  }
}
