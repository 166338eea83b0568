/*
 * Supplies CoreDumpWorkflowFactory instances to Dagger by taking a StateLoggerFactory and a
 * ReportCoredumpService from their providers and passing them, in that order, to the constructor.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReportCoredumpService
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CoreDumpWorkflowFactory_Factory(
  private val param0: Provider<StateLoggerFactory>,
  private val param1: Provider<ReportCoredumpService>,
) : Factory<CoreDumpWorkflowFactory> {
  /**
   * Calls each provider on every get, so whether dependencies are shared depends on how those
   * providers are scoped.
   */
  public override fun `get`(): CoreDumpWorkflowFactory =
      newInstance(param0.get(), param1.get())

  public companion object {
    @JvmStatic
    public fun create(
      param0: Provider<StateLoggerFactory>,
      param1: Provider<ReportCoredumpService>,
    ): CoreDumpWorkflowFactory_Factory =
        CoreDumpWorkflowFactory_Factory(param0, param1)

    @JvmStatic
    public fun newInstance(
      param0: StateLoggerFactory,
      param1: ReportCoredumpService,
    ): CoreDumpWorkflowFactory = CoreDumpWorkflowFactory(param0, param1)
  }
}
