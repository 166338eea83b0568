/*
 * Dagger factory for AudioBackendWorkflowFactory. It holds one provider for each constructor
 * argument and builds a new factory on every get. create only stores providers and resolves
 * nothing. newInstance takes already-resolved values and calls the constructor directly. The two
 * sample rates stay providers all the way through, because the constructor itself takes
 * Provider<Int> for them.
 */
package com.squareup.cardreaders

import com.squareup.squarewave.library.SquarewaveLibraryFactory
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.VolumeControl
import dagger.internal.Factory
import java.util.concurrent.Executor
import javax.inject.Provider

class AudioBackendWorkflowFactory_Factory(
  private val squarewaveLibraryFactory: Provider<SquarewaveLibraryFactory>,
  private val loggerFactory: Provider<StateLoggerFactory>,
  private val lifecycleListener: Provider<CardreadersLifecycleListener>,
  private val audioPlayer: Provider<AudioPlayer>,
  private val volumeControl: Provider<VolumeControl>,
  private val inputSampleRate: Provider<Int>,
  private val outputSampleRate: Provider<Int>,
  private val audioExecutor: Provider<Executor>
) : Factory<AudioBackendWorkflowFactory> {
  override fun get(): AudioBackendWorkflowFactory {
    // Most providers are resolved here with get(). The input and output sample rate providers are
    // passed on as they are, because the constructor expects Provider<Int>. The rate values are
    // therefore read later by the workflow, not when this factory is built.
    return newInstance(
        squarewaveLibraryFactory.get(),
        loggerFactory.get(),
        lifecycleListener.get(),
        audioPlayer.get(),
        volumeControl.get(),
        inputSampleRate,
        outputSampleRate,
        audioExecutor.get()
    )
  }

  companion object {
    /**
     * Only stores the providers. No dependency is requested until get is called, so building this
     * factory has no side effects on the graph.
     */
    @JvmStatic
    fun create(
      squarewaveLibraryFactory: Provider<SquarewaveLibraryFactory>,
      loggerFactory: Provider<StateLoggerFactory>,
      lifecycleListener: Provider<CardreadersLifecycleListener>,
      audioPlayer: Provider<AudioPlayer>,
      volumeControl: Provider<VolumeControl>,
      inputSampleRate: Provider<Int>,
      outputSampleRate: Provider<Int>,
      audioExecutor: Provider<Executor>
    ): AudioBackendWorkflowFactory_Factory {
      return AudioBackendWorkflowFactory_Factory(squarewaveLibraryFactory, loggerFactory,
      lifecycleListener, audioPlayer, volumeControl, inputSampleRate, outputSampleRate,
      audioExecutor)
    }

    /**
     * Used by get. It can also be called directly by code that already holds resolved
     * dependencies, which skips the providers entirely except for the two sample rates.
     */
    @JvmStatic
    fun newInstance(
      squarewaveLibraryFactory: SquarewaveLibraryFactory,
      loggerFactory: StateLoggerFactory,
      lifecycleListener: CardreadersLifecycleListener,
      audioPlayer: AudioPlayer,
      volumeControl: VolumeControl,
      inputSampleRate: Provider<Int>,
      outputSampleRate: Provider<Int>,
      audioExecutor: Executor
    ): AudioBackendWorkflowFactory {
      return AudioBackendWorkflowFactory(squarewaveLibraryFactory, loggerFactory, lifecycleListener,
          audioPlayer, volumeControl, inputSampleRate, outputSampleRate, audioExecutor)
    }
  }
}
