/*
 * Brings up the audio reader backend and then hands over to a child recording workflow. In
 * InitializingBackend, render submits InitializeAudioBackend with the current input and output
 * sample rates. When the reader answers, the handler builds a squarewave library and wraps its
 * recorder and event listener in an AudioBackendRecordingWorkflow. It then moves to
 * BackendInitialized and emits BackendOutput.Ready. After that, each render runs the child under a
 * fixed key. No snapshot is kept, so a restored workflow starts over from InitializingBackend.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.InitializeAudioBackend
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.AudioBackendWorkflow.State.BackendInitialized
import com.squareup.cardreaders.AudioBackendWorkflow.State.InitializingBackend
import com.squareup.squarewave.library.SquarewaveLibraryFactory
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.ReaderTypeProvider
import com.squareup.wavpool.swipe.VolumeControl
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import java.util.concurrent.Executor
import javax.inject.Provider

internal class AudioBackendWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
  private val cardreaderConnectionId: CardreaderConnectionId,
  private val squarewaveLibraryFactory: SquarewaveLibraryFactory,
  private val logger: StateLogger,
  private val lifecycleListener: CardreadersLifecycleListener,
  private val audioPlayer: AudioPlayer,
  private val readerTypeProvider: ReaderTypeProvider,
  private val volumeControl: VolumeControl,
  private val inputSampleRate: Provider<Int>,
  private val outputSampleRate: Provider<Int>,
  private val initParameters: CardreaderInitParameters,
  private val audioExecutor: Executor
) : StatefulWorkflow<Unit, AudioBackendWorkflow.State, BackendOutput, Unit>(), BackendWorkflow {

  sealed class State {
    object InitializingBackend : State()
    /**
     * Keeps the child instance in state so later renders pass the same object under the same key.
     */
    data class BackendInitialized(val swipesWorkflow: AudioBackendRecordingWorkflow) : State()
  }

  override fun featureCreationMessage(): CreateFeatures =
    CreateFeatures.CreateAudioFeatures

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): State {
    return InitializingBackend
  }

  override fun render(
    renderProps: Unit,
    renderState: State,
    context: RenderContext
  ) {
    // Logged on every render pass, not only on state changes.
    logger.onRendered(renderState)

    when (renderState) {
      is InitializingBackend -> {
        // The submit worker runs only while the state is InitializingBackend. Once the state moves
        // on, it is no longer rendered.
        awaitInitializeResponse(context)
      }
      is BackendInitialized -> context.renderChild(
          renderState.swipesWorkflow, Unit, key = SWIPES_RUNNING_WORKFLOW_KEY
      ) {
        // The child emits only Unit, so its output changes nothing here.
        WorkflowAction.noAction()
      }
    }
  }

  private fun awaitInitializeResponse(context: RenderContext) {
    // Both sample-rate providers are read again on every render while still initializing.
    context.runningWorker(
        readerMessenger.submit(
            InitializeAudioBackend(
                inputSampleRate = inputSampleRate.get(),
                outputSampleRate = outputSampleRate.get()
            )
        ).asWorker()
    ) {
      // One squarewave library is made for each initialize response. It is bound to this
      // messenger, connection id and reader type provider.
      val squarewave =
        squarewaveLibraryFactory.createSquarewave(
            readerMessenger, cardreaderConnectionId, readerTypeProvider
        )
      val swipesWorkflow = AudioBackendRecordingWorkflow(
          readerMessenger = readerMessenger,
          recorder = squarewave.recorder,
          eventDataListener = squarewave.eventDataListener,
          lifecycleListener = lifecycleListener,
          audioPlayer = audioPlayer,
          audioExecutor = audioExecutor,
          volumeControl = volumeControl,
          initParameters = initParameters
      )
      // State and output change in one action. The parent sees Ready in the same step that the
      // child starts being rendered.
      action {
        state = BackendInitialized(swipesWorkflow)
        setOutput(BackendOutput.Ready)
      }
    }
  }

  /**
   * Returning null means nothing is saved, so initialState always begins at InitializingBackend.
   */
  override fun snapshotState(state: State): Snapshot? {
    return null
  }

  companion object {
    const val INITIALIZE_WORKER_KEY = "Initialize"

    /**
     * Workflow key assigned to the child workflow that does the actual work.
     */
    const val SWIPES_RUNNING_WORKFLOW_KEY = "SwipesRunning"
  }
}
