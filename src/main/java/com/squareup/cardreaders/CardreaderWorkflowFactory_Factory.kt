/*
 * Builds CardreaderWorkflowFactory instances for dependency injection from seven providers, one
 * for each constructor argument. The get method resolves every provider on each call and passes
 * the results, in the same order, to newInstance, which calls the constructor.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardreaderMessenger
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds the providers unresolved, and nothing is fetched from them until get is called.
 */
class CardreaderWorkflowFactory_Factory(
  private val param0: Provider<CardreaderMessenger>,
  private val param1: Provider<CardreaderConnectionFactory>,
  private val param2: Provider<StateLoggerFactory>,
  private val param3: Provider<LcrFactory>,
  private val param4: Provider<ReaderReadinessFactory>,
  private val param5: Provider<ReaderEventWorkflowFactory>,
  private val param6: Provider<CoreDumpWorkflowFactory>
) : Factory<CardreaderWorkflowFactory> {
  /**
   * Each call queries all seven providers again, so repeated calls construct separate
   * CardreaderWorkflowFactory objects.
   */
  override fun `get`(): CardreaderWorkflowFactory =
      newInstance(param0.get(), param1.get(),
      param2.get(), param3.get(), param4.get(),
      param5.get(), param6.get())

  companion object {
    // Only stores the providers and queries none of them.
    @JvmStatic
    fun create(
      param0: Provider<CardreaderMessenger>,
      param1: Provider<CardreaderConnectionFactory>,
      param2: Provider<StateLoggerFactory>,
      param3: Provider<LcrFactory>,
      param4: Provider<ReaderReadinessFactory>,
      param5: Provider<ReaderEventWorkflowFactory>,
      param6: Provider<CoreDumpWorkflowFactory>
    ): CardreaderWorkflowFactory_Factory = CardreaderWorkflowFactory_Factory(param0,
        param1, param2, param3, param4,
        param5, param6)

    @JvmStatic
    fun newInstance(
      param0: CardreaderMessenger,
      param1: CardreaderConnectionFactory,
      param2: StateLoggerFactory,
      param3: LcrFactory,
      param4: ReaderReadinessFactory,
      param5: ReaderEventWorkflowFactory,
      param6: CoreDumpWorkflowFactory
    ): CardreaderWorkflowFactory {
      // Arguments are passed by position, so param0 through param6 must keep the constructor's
      // parameter order.
      return CardreaderWorkflowFactory(
        param0, param1, param2,
          param3, param4, param5,
          param6
          )
    }
  }
}
