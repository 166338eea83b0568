/*
 * Builds AudioConnector instances for Dagger from three providers of its dependencies. get pulls a
 * fresh value from each provider on every call and passes them to newInstance, which calls the
 * constructor in the same argument order. create only wraps the providers in a new factory.
 */
package com.squareup.cardreaders

import com.squareup.wavpool.swipe.HeadsetConnectionListener
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AudioConnector_Factory(
  private val headsetConnectionListenerProvider: Provider<HeadsetConnectionListener>,
  private val audioBackendWorkflowFactoryProvider: Provider<AudioBackendWorkflowFactory>,
  private val stateLoggerProvider: Provider<StateLogger>
) : Factory<AudioConnector> {
  override fun `get`(): AudioConnector = newInstance(
      headsetConnectionListenerProvider.get(), audioBackendWorkflowFactoryProvider.get(),
      stateLoggerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      headsetConnectionListenerProvider: Provider<HeadsetConnectionListener>,
      audioBackendWorkflowFactoryProvider: Provider<AudioBackendWorkflowFactory>,
      stateLoggerProvider: Provider<StateLogger>
    ): AudioConnector_Factory = AudioConnector_Factory(headsetConnectionListenerProvider,
        audioBackendWorkflowFactoryProvider,
        stateLoggerProvider)

    // Static, so callers can build an AudioConnector from ready values without going through
    // providers.
    @JvmStatic
    public fun newInstance(
      headsetConnectionListener: HeadsetConnectionListener,
      audioBackendWorkflowFactory: AudioBackendWorkflowFactory,
      stateLogger: StateLogger
    ): AudioConnector = AudioConnector(headsetConnectionListener, audioBackendWorkflowFactory,
        stateLogger)
  }
}
