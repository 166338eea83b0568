/*
 * Dagger factory for ReaderEventWorkflowFactory that resolves StateLoggerFactory from its provider
 * on each get call, so every call returns a new instance.
 */
package com.squareup.cardreaders

import dagger.internal.Factory
import javax.inject.Provider

internal class ReaderEventWorkflowFactory_Factory(
  private val loggerFactory: Provider<StateLoggerFactory>
) : Factory<ReaderEventWorkflowFactory> {
  override fun `get`(): ReaderEventWorkflowFactory =
      newInstance(loggerFactory.get())

  public companion object {
    @JvmStatic
    public fun create(loggerFactory: Provider<StateLoggerFactory>): ReaderEventWorkflowFactory_Factory = ReaderEventWorkflowFactory_Factory(loggerFactory)

    // Builds from an already resolved logger factory, and get delegates here.
    @JvmStatic
    public fun newInstance(loggerFactory: StateLoggerFactory): ReaderEventWorkflowFactory =
        ReaderEventWorkflowFactory(loggerFactory)
  }
}
