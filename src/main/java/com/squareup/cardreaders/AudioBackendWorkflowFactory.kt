/*
 * Builds the backend workflow for one audio card reader connection. Dependencies shared across
 * connections are injected once. Per-connection values come in through create. Each call also gets
 * its own state logger, tagged with the reader identifier and the connection id. Both sample rates
 * are held as providers and handed to the workflow unread, so it reads their values itself.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.squarewave.library.SquarewaveLibraryFactory
import com.squareup.squarewave.wav.InputSampleRate
import com.squareup.squarewave.wav.OutputSampleRate
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.ReaderTypeProvider
import com.squareup.wavpool.swipe.VolumeControl
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider

class AudioBackendWorkflowFactory @Inject constructor(
  private val squarewaveLibraryFactory: SquarewaveLibraryFactory,
  private val loggerFactory: StateLoggerFactory,
  private val lifecycleListener: CardreadersLifecycleListener,
  private val audioPlayer: AudioPlayer,
  private val volumeControl: VolumeControl,
  @InputSampleRate private val inputSampleRate: Provider<Int>,
  @OutputSampleRate private val outputSampleRate: Provider<Int>,
  @R6AudioThread private val audioExecutor: Executor
) : BackendFactory {
  /**
   * Each call builds a new AudioBackendWorkflow and caches nothing, so calling twice with the same
   * connection id gives two independent workflows with separate loggers.
   */
  override fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): BackendWorkflow {
    return AudioBackendWorkflow(
        readerMessenger,
        cardreaderConnectionId,
        squarewaveLibraryFactory,
        loggerFactory.create(
            "AudioBackendWorkflow",
            cardreaderIdentifier,
            cardreaderConnectionId.id
        ),
        lifecycleListener,
        audioPlayer,
        readerTypeProvider,
        volumeControl,
        inputSampleRate,
        outputSampleRate,
        initParameters,
        audioExecutor
    )
  }
}
