/*
 * Supplies CoreDumpWorkflow instances to Dagger: get pulls a messenger, a StateLogger and a
 * ReportCoredumpService from the providers and hands them to newInstance, which calls the
 * constructor in the same argument order.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReportCoredumpService
import com.squareup.cardreader.SingleCardreaderMessenger
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CoreDumpWorkflow_Factory(
  private val param0: Provider<SingleCardreaderMessenger>,
  private val param1: Provider<StateLogger>,
  private val param2: Provider<ReportCoredumpService>,
) : Factory<CoreDumpWorkflow> {
  /**
   * Providers are read in parameter order, param0 first, and a new CoreDumpWorkflow is built on
   * each call.
   */
  public override fun `get`(): CoreDumpWorkflow = newInstance(
      param0.get(),
      param1.get(),
      param2.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      param0: Provider<SingleCardreaderMessenger>,
      param1: Provider<StateLogger>,
      param2: Provider<ReportCoredumpService>,
    ): CoreDumpWorkflow_Factory =
        CoreDumpWorkflow_Factory(param0, param1, param2)

    @JvmStatic
    public fun newInstance(
      param0: SingleCardreaderMessenger,
      param1: StateLogger,
      param2: ReportCoredumpService,
    ): CoreDumpWorkflow = CoreDumpWorkflow(param0, param1, param2)
  }
}
