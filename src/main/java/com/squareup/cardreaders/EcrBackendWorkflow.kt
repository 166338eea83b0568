/*
 * Drives the ECR card-reader feature as a workflow over one reader's message stream. Worker fields
 * wrap filtered views of the messenger's responses, and render subscribes to them according to the
 * current EcrBackendState, turning reader outputs into messages sent back through the same
 * messenger or into audio playback. The callback relay runs in every state, while the RSA key
 * send, tone playback and NFC child workflow run only while the state is Initialized. State is
 * never snapshotted, and initialState ignores any snapshot, so each start begins in Initializing.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendPublicRsaKey
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnEcrCallbackRecvd
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.EcrAudioPlayer.AudioResource
import com.squareup.settings.PublicRsaKeyInfo
import com.squareup.settings.PublicRsaKeyProvider
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single

internal class EcrBackendWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val ecrNfcCommWorkflow: EcrNfcCommWorkflow,
  private val logger: StateLogger,
  private val ecrAudioPlayer: EcrAudioPlayer,
  publicRsaKeyProvider: PublicRsaKeyProvider
) : StatefulWorkflow<Unit, EcrBackendState, BackendOutput, Unit>(), BackendWorkflow {

  /**
   * Workers are built once as fields so that each render hands the runtime the same instance,
   * which keeps the running subscription instead of restarting it.
   */
  private val rsaKeyWorker = publicRsaKeyProvider.publicRsaKey().asWorker()
  private val readerReadyWorker = messenger.responses.ofType(OnReaderReady::class.java).asWorker()

  private val audioWorker = messenger.responses.ofType(PlayTone::class.java).asWorker()

  private val ecrCallbackRecvdWorker = messenger.responses.ofType(OnEcrCallbackRecvd::class.java).asWorker()

  override fun featureCreationMessage() = ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateEcrFeatures

  override fun render(renderProps: Unit, renderState: EcrBackendState, context: RenderContext) {
    logger.onRendered(renderState)

    // Runs regardless of state: each OnEcrCallbackRecvd output from the reader is answered by
    // sending ProcessEcrCallback back to it.
    context.runningWorker(ecrCallbackRecvdWorker, "ecrcallbackrecvd_worker") {
      action {
        messenger.send(ProcessEcrCallback)
      }
    }

    when (renderState) {
      EcrBackendState.Initializing -> {
        // Both workers here end in empty actions, so they emit no output and leave the state as it
        // is.
        context.runningWorker(Single.just(Unit).asWorker()) {
          action {
          }
        }
        context.runningWorker(readerReadyWorker, "reader_ready_worker") {
          action {
          }
        }
      }
      EcrBackendState.Initialized -> {
        // Each key the provider emits is forwarded to the reader as its modulus, exponent and key
        // id.
        context.runningWorker(rsaKeyWorker) { publicRsaKey: PublicRsaKeyInfo ->
          action {
            messenger.send(
              SendPublicRsaKey(
                publicRsaKey.modulus,
                publicRsaKey.exponent,
                publicRsaKey.keyId
              )
            )
          }
        }

        context.runningWorker(audioWorker, "audio_worker") { tone ->
          action {
            // Only the success and failure tones map to a sound, and any other PlayTone value is
            // ignored.
            if (tone == PlayTone.PlaySuccessTone) {
              ecrAudioPlayer.playAudio(AudioResource.Success)
            } else if (tone == PlayTone.PlayFailureTone) {
              ecrAudioPlayer.playAudio(AudioResource.Failure)
            }
          }
        }

        // Output from the NFC child workflow is dropped by mapping it to noAction.
        context.renderChild(ecrNfcCommWorkflow) {
          WorkflowAction.noAction()
        }
      }
    }
  }

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): EcrBackendState = EcrBackendState.Initializing

  override fun snapshotState(state: EcrBackendState): Snapshot? = null

}
