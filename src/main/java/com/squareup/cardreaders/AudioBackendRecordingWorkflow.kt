/*
 * Keeps the audio card reader recording and relays audio backend messages while this workflow is
 * rendered. Each render runs three workers: a lifecycle worker that starts recording and sets up
 * volume on start and reverses that on stop, a worker that forwards reader audio outputs to the
 * event listener or audio player, and a worker that reports finished transmissions back to the
 * reader. The lifecycle worker and the resume subscription share one disposable, which is cleared
 * on both start and stop.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.NotifyTransmissionComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnCarrierDetectEvent
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.SendToReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.StopSendingToReader
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.squarewave.EventDataListener
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.Recorder
import com.squareup.wavpool.swipe.VolumeControl
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.disposables.CompositeDisposable
import shadow.timber.log.Timber
import java.util.concurrent.Executor

/**
 * Records audio from the reader while running, and relays audio backend messages between the
 * reader messenger and the audio player.
 */
internal class AudioBackendRecordingWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
  private val recorder: Recorder,
  private val eventDataListener: EventDataListener,
  private val lifecycleListener: CardreadersLifecycleListener,
  private val audioPlayer: AudioPlayer,
  private val audioExecutor: Executor,
  private val volumeControl: VolumeControl,
  private val initParameters: CardreaderInitParameters
) : StatelessWorkflow<Unit, Unit, Unit>() {
  /**
   * Holds only the resume-state subscription made in onStarted; emptied on every start and stop.
   */
  private val disposable = CompositeDisposable()

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) {
    // The same worker instance is passed on every render, so it starts once and its onStopped runs
    // when this workflow stops being rendered.
    context.runningWorker(teardownWorker)

    context.runningWorker(
        readerMessenger.responses
            .ofType(AudioBackendOutput::class.java)
            .asWorker()
    ) {
      when (it) {
        is OnCarrierDetectEvent -> eventDataListener.onReceiveEventData(it.eventData)
        is SendToReader -> {
          // Audio playback calls are handed to audioExecutor instead of running inside the
          // worker's output handler.
          audioExecutor.execute {
            // The message carries samples in another array form; the player takes a ShortArray.
            audioPlayer.forwardToReader(it.loop, it.samples.toShortArray())
          }
        }
        StopSendingToReader -> {
          audioExecutor.execute {
            audioPlayer.stopSendingToReader()
          }
        }
        else -> Unit
      }
      // The workflow has no state or output, so every message leads to no action.
      WorkflowAction.noAction()
    }

    // Each transmission the player reports done is passed back to the reader as
    // NotifyTransmissionComplete.
    context.runningWorker(audioPlayer.onTransmissionComplete().asWorker()) {
      readerMessenger.send(NotifyTransmissionComplete)
      WorkflowAction.noAction()
    }
  }

  private val teardownWorker = object : LifecycleWorker() {
    override fun onStarted() {
      Timber.tag(TAG).d("Start recording.")
      // Clearing first drops any subscription left from an earlier start, so only one resume
      // listener drives the recorder.
      disposable.clear()
      disposable.add(
          lifecycleListener.isResumed()
              .subscribe { isResumed ->
                if (isResumed) {
                  recorder.start()
                } else {
                  recorder.stop()
                }
              }
      )
      // Starts recording at once, without waiting for the resume stream to emit.
      recorder.start()

      // Volume setup happens only when canUseR6 is set; onStopped undoes it under the same check.
      if (initParameters.canUseR6) {
        volumeControl.setInitialAudioState()
        volumeControl.setVolume(true)
      }
    }

    override fun onStopped() {
      Timber.tag(TAG).d("Stop recording.")
      // Ends the resume subscription before stopping, so a later resume event cannot restart the
      // recorder.
      disposable.clear()
      recorder.stop()

      if (initParameters.canUseR6) {
        audioPlayer.reset()
        volumeControl.setVolume(false)
      }
    }
  }
}

private const val TAG = "AudioBackendRecordingWorkflow"
