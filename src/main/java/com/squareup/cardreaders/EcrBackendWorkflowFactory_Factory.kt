/*
 * Builds EcrBackendWorkflowFactory instances for Dagger: it holds one Provider for each
 * constructor dependency, and each get() pulls a value from every provider and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.squareup.cardreaders

import dagger.internal.Factory
import javax.inject.Provider

class EcrBackendWorkflowFactory_Factory(
  private val nfcCommWorkflowFactoryProvider: Provider<EcrNfcCommWorkflowFactory>,
  private val ecrAudioPlayerProvider: Provider<EcrAudioPlayer>,
  private val stateLoggerFactoryProvider: Provider<StateLoggerFactory>
) : Factory<EcrBackendWorkflowFactory> {
  /**
   * The providers are asked again on every call, so whether instances are shared between calls
   * depends on how each Provider is bound.
   */
  override fun get(): EcrBackendWorkflowFactory = newInstance(
      nfcCommWorkflowFactoryProvider.get(), ecrAudioPlayerProvider.get(),
      stateLoggerFactoryProvider.get()
      )

  companion object {
    @JvmStatic
    fun create(
      nfcCommWorkflowFactoryProvider: Provider<EcrNfcCommWorkflowFactory>,
      ecrAudioPlayerProvider: Provider<EcrAudioPlayer>,
      stateLoggerFactoryProvider: Provider<StateLoggerFactory>
    ): EcrBackendWorkflowFactory_Factory = EcrBackendWorkflowFactory_Factory(
        nfcCommWorkflowFactoryProvider, ecrAudioPlayerProvider, stateLoggerFactoryProvider
        )

    // The argument order must match the EcrBackendWorkflowFactory constructor: the comm workflow
    // factory, then the audio player, then the state logger factory.
    @JvmStatic
    fun newInstance(
      nfcCommWorkflowFactory: EcrNfcCommWorkflowFactory,
      ecrAudioPlayer: EcrAudioPlayer,
      stateLoggerFactory: StateLoggerFactory
    ): EcrBackendWorkflowFactory = EcrBackendWorkflowFactory(
        nfcCommWorkflowFactory, ecrAudioPlayer, stateLoggerFactory
        )
  }
}
