/*
 * A Dagger Factory that supplies a ReaderStatusInitializationWorkflowFactory from providers of its
 * two dependencies.
 */
package com.squareup.cardreaders

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ReaderStatusInitializationWorkflowFactory_Factory(
  private val param0: Provider<StateLoggerFactory>,
  private val param1: Provider<ReaderStatusWorkflowFactory>,
) : Factory<ReaderStatusInitializationWorkflowFactory> {
  /**
   * Each get call reads both providers again and builds a new factory instance.
   */
  override fun `get`(): ReaderStatusInitializationWorkflowFactory =
      newInstance(param0.get(), param1.get())

  public companion object {
    // Wraps the providers without reading them, so nothing is resolved until get is called.
    @JvmStatic
    public fun create(
      param0: Provider<StateLoggerFactory>,
      param1: Provider<ReaderStatusWorkflowFactory>,
    ): ReaderStatusInitializationWorkflowFactory_Factory =
        ReaderStatusInitializationWorkflowFactory_Factory(param0, param1)

    // Calls the constructor directly with dependencies that are already resolved.
    @JvmStatic
    public fun newInstance(param0: StateLoggerFactory,
        param1: ReaderStatusWorkflowFactory):
        ReaderStatusInitializationWorkflowFactory =
        ReaderStatusInitializationWorkflowFactory(param0, param1)
  }
}
