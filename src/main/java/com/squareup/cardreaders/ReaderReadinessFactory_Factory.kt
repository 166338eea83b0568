/*
 * Supplies ReaderReadinessFactory instances to Dagger by holding one Provider for each constructor
 * argument. get() resolves all six providers and passes their values, in parameter order, to
 * newInstance, which calls the constructor.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderConstants
import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreader.dipper.FirmwareUpdateService
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider

class ReaderReadinessFactory_Factory(
  private val param0: Provider<FirmwareUpdateService>,
  private val param1: Provider<SecureSessionService>,
  private val param2: Provider<CardReaderConstants>,
  private val param3: Provider<SecureSessionRetryRequests>,
  private val param4: Provider<StateLoggerFactory>,
  private val param5: Provider<Scheduler>,
) : Factory<ReaderReadinessFactory> {
  /**
   * Every call asks each provider again and caches nothing here, so whether dependencies are
   * shared between instances depends only on how each provider is scoped.
   */
  override fun `get`(): ReaderReadinessFactory = newInstance(
      param0.get(),
      param1.get(),
      param2.get(),
      param3.get(),
      param4.get(),
      param5.get()
  )

  public companion object {
    // create only wraps the providers. No provider is resolved until get() runs.
    @JvmStatic
    public fun create(
      param0: Provider<FirmwareUpdateService>,
      param1: Provider<SecureSessionService>,
      param2: Provider<CardReaderConstants>,
      param3: Provider<SecureSessionRetryRequests>,
      param4: Provider<StateLoggerFactory>,
      param5: Provider<Scheduler>,
    ): ReaderReadinessFactory_Factory = ReaderReadinessFactory_Factory(
        param0, param1, param2, param3,
        param4, param5
    )

    // Callers that already hold the six dependencies can build the factory directly through this
    // method, without any providers.
    @JvmStatic
    public fun newInstance(
      param0: FirmwareUpdateService,
      param1: SecureSessionService,
      param2: CardReaderConstants,
      param3: SecureSessionRetryRequests,
      param4: StateLoggerFactory,
      param5: Scheduler,
    ): ReaderReadinessFactory = ReaderReadinessFactory(
        param0, param1, param2, param3,
        param4, param5
    )
  }
}
