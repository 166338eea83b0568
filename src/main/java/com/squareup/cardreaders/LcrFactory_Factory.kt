/*
 * Dagger factory for LcrFactory. It holds one Provider per constructor argument. On each get it
 * pulls a value from every Provider and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.squareup.cardreaders

import com.squareup.server.DamagedReaderService
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class LcrFactory_Factory(
  private val loggerFactory: Provider<StateLoggerFactory>,
  private val readerStatusInitWorkflowFactory: Provider<ReaderStatusInitializationWorkflowFactory>,
  private val tamperService: Provider<DamagedReaderService>,
  private val nativeLoggingEnabled: Provider<Boolean>,
) : Factory<LcrFactory> {
  /**
   * Each call builds a new LcrFactory, and this class caches no instance.
   */
  override fun `get`(): LcrFactory {
    return newInstance(loggerFactory.`get`(), readerStatusInitWorkflowFactory.`get`(),
        tamperService.`get`(), nativeLoggingEnabled.`get`())
  }

  public companion object {
    /**
     * Wraps the providers without resolving them, so nothing is fetched until get runs.
     */
    @JvmStatic
    public fun create(
      loggerFactory: Provider<StateLoggerFactory>,
      readerStatusInitWorkflowFactory: Provider<ReaderStatusInitializationWorkflowFactory>,
      tamperService: Provider<DamagedReaderService>,
      nativeLoggingEnabled: Provider<Boolean>,
    ): LcrFactory_Factory = LcrFactory_Factory(loggerFactory, readerStatusInitWorkflowFactory,
        tamperService, nativeLoggingEnabled)

    /**
     * Lets callers that already hold the values build an LcrFactory without going through
     * providers.
     */
    @JvmStatic
    public fun newInstance(
      loggerFactory: StateLoggerFactory,
      readerStatusInitWorkflowFactory: ReaderStatusInitializationWorkflowFactory,
      tamperService: DamagedReaderService,
      nativeLoggingEnabled: Boolean,
    ): LcrFactory = LcrFactory(loggerFactory, readerStatusInitWorkflowFactory, tamperService,
        nativeLoggingEnabled)
  }
}
