/*
 * Runs a reader's firmware update as a state machine over FirmwareUpdateState and reports each
 * stage to its parent as a FirmwareUpdateReadiness. Each render runs workers over the messenger's
 * responses, and their outputs move the state forward: feature init, then a manifest request, then
 * a Tarkin asset request built from that manifest, then applying the returned assets through
 * AssetUpdateWorker. Blocking assets turn progress into NotReady, while non-blocking ones report
 * progress without holding the reader back. A failure only keeps the reader not ready when the
 * comms version demands an update or the server marked the update blocking.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderConstants
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.RequestManifest
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.Update
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.FirmwareUpdateResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.ReceivedManifest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateProgress
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.cardreader.lcr.CrCommsVersionResult
import com.squareup.cardreader.lcr.CrFirmwareFeatureResult
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateError
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateFinished
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateSuccess
import com.squareup.protos.client.tarkin.Asset
import com.squareup.protos.client.tarkin.AssetUpdateRequest
import com.squareup.protos.client.tarkin.AssetUpdateRequest.CommsProtocolVersion
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.protos.client.tarkin.ReaderType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import okio.ByteString
import shadow.timber.log.Timber

/**
 * Maps a reader type to the Tarkin proto type used in the asset request; R4, X2B and ECR throw
 * UnsupportedOperationException, which would surface from sendManifest while it builds the
 * request.
 */
fun CardreaderType.toTarkinType(): ReaderType {
  return when (this) {
    CardreaderType.R4 -> throw UnsupportedOperationException("R4 does not use firmware or coredump.")
    CardreaderType.R6 -> ReaderType.R6
    CardreaderType.R12 -> ReaderType.R12
    CardreaderType.R12C -> ReaderType.R12C
    CardreaderType.X2 -> ReaderType.X2
    CardreaderType.X2B -> throw UnsupportedOperationException("X2B is not supported yet.")
    CardreaderType.T2 -> ReaderType.T2
    CardreaderType.T2B -> ReaderType.T2B
    CardreaderType.ECR -> throw UnsupportedOperationException("ECR should skip firmware update.")
  }
}

/**
 * Drives the reader's firmware update: initializes the feature, requests the manifest, sends it
 * to the server and applies the returned assets.
 */
class FirmwareUpdateWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val firmwareUpdateService: FirmwareUpdateService,
  private val commsVersion: CardReaderFeatureOutput.OnCommsVersionAcquired,
  private val cardreaderConstants: CardReaderConstants,
  private val logger: StateLogger
) : StatefulWorkflow<ReaderReadinessInput, FirmwareUpdateState, Unit, FirmwareUpdateReadiness>() {
  /**
   * The snapshot is ignored, so every start, a restore included, begins by initializing the
   * firmware feature again.
   */
  override fun initialState(
    props: ReaderReadinessInput,
    snapshot: Snapshot?
  ): FirmwareUpdateState =
    FirmwareUpdateState.WaitingForInit

  override fun render(
    renderProps: ReaderReadinessInput,
    renderState: FirmwareUpdateState,
    context: RenderContext
  ): FirmwareUpdateReadiness {
    // Called on every render, so a state that renders several times is logged several times.
    logger.onRendered(renderState)

    return when (renderState) {
      FirmwareUpdateState.WaitingForInit -> {
        // The init message is sent once the worker subscribes; only a successful result for that
        // same init message advances, and any other FirmwareUpdateResult leaves the state waiting.
        onReaderResponse<FirmwareUpdateResult>(
          context,
          ReaderInput.FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature
        ) { output ->
          when {
            output.message == ReaderInput.FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature &&
                output.result == CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS ->
              action { state = FirmwareUpdateState.RequestingManifest }
            else -> noAction()
          }
        }

        FirmwareUpdateReadiness.CheckingForUpdates
      }

      FirmwareUpdateState.RequestingManifest -> {
        // Any ReceivedManifest that arrives after the request advances, without a check on which
        // request it answers.
        onReaderResponse<ReceivedManifest>(context, RequestManifest) { manifest ->
          action { state = FirmwareUpdateState.SendingManifestToServer(manifest) }
        }

        FirmwareUpdateReadiness.CheckingForUpdates
      }

      is FirmwareUpdateState.SendingManifestToServer -> {
        // Builds the Tarkin request from the manifest bytes and the reader type from props.
        context.runningWorker(
          sendManifest(
            renderState.manifestInfo.manifest.toByteArray(),
            renderProps.cardreaderType
          )
        ) {
          when (it) {
            is HandleSuccess -> {
              Timber.tag("FirmwareUpdateWorkflow")
                .d("Firmware update server request successful.")
              // An empty asset list ends the flow as Complete(false), which renders as
              // NoUpdateAvailable.
              if (checkAssetForFwup(it.response)) {
                // One blocking asset makes the whole update blocking; e.g. assets flagged false
                // and true give true, two false give false.
                val isAssetBlocking = checkAssetsForBlocking(it.response.assets)
                action {
                  state = FirmwareUpdateState.UpdatingFirmware(
                    worker = AssetUpdateWorker(it.response.assets, messenger),
                    isBlocking = isAssetBlocking,
                    percentage = 0,
                  )
                }
              } else {
                // No assets to update.
                action { state = FirmwareUpdateState.Complete(false) }
              }
            }
            is SuccessOrFailure.ShowFailure -> {
              Timber.tag("FirmwareUpdateWorkflow")
                .d("Firmware update server request failed. Reason: %s", it.toString())
              // A failed server call is recorded as non-blocking, so readiness becomes
              // UpdateFinished unless the comms version says a firmware update is required.
              action { state = FirmwareUpdateState.FirmwareUpdateFailed(false, it.toString()) }
            }
          }
        }

        // Progress messages that arrive while the server request is pending are read and dropped.
        onReaderResponse<UpdateProgress>(context) {
          noAction()
        }

        FirmwareUpdateReadiness.CheckingForUpdates
      }
      is FirmwareUpdateState.UpdatingFirmware -> {
        // AssetUpdateWorker drives the asset transfer; only its error and finished outputs change
        // state, AssetUpdateSuccess does nothing.
        context.runningWorker(renderState.worker) {
          when (it) {
            AssetUpdateSuccess -> noAction()
            is AssetUpdateError -> {
              // The failure keeps isBlocking from the current UpdatingFirmware state, since that
              // flag decides whether the failure leaves the reader not ready.
              action {
                state = FirmwareUpdateState.FirmwareUpdateFailed(
                  (state as FirmwareUpdateState.UpdatingFirmware).isBlocking,
                  it.reason
                )
              }
            }
            AssetUpdateFinished ->
              action {
                state =
                  FirmwareUpdateState.Completing((state as FirmwareUpdateState.UpdatingFirmware).isBlocking)
              }
          }
        }

        // Each progress report replaces the percentage; e.g. reports of 40 then 55 render
        // UpdatingBlocking(40) then UpdatingBlocking(55) for a blocking update.
        onReaderResponse<UpdateProgress>(context) {
          action {
            state = (state as FirmwareUpdateState.UpdatingFirmware).copy(
              percentage = it.percentage
            )
          }
        }

        onReaderResponse<FirmwareUpdateResult>(context) {
          action {
            when {
              // Only a non-success result for an Update message fails the update, with the
              // result's text as the reason; results for other messages change nothing.
              it.message is Update &&
                  it.result != CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS ->
                state = FirmwareUpdateState.FirmwareUpdateFailed(
                  (state as FirmwareUpdateState.UpdatingFirmware).isBlocking,
                  it.result.toString()
                )
              // Successful updates are handled by the worker output
              else -> Unit
            }
          }
        }

        // Blocking updates report NotReady so the reader is held back; non-blocking ones report
        // the same percentage without that.
        if (renderState.isBlocking) {
          FirmwareUpdateReadiness.NotReady.UpdatingBlocking(renderState.percentage)
        } else {
          FirmwareUpdateReadiness.UpdatingNonBlocking(renderState.percentage)
        }
      }

      is FirmwareUpdateState.Completing -> {
        // A zero-delay timer lets Completing render once with 100 percent before the state moves
        // on to Complete(true).
        context.runningWorker(Worker.timer(0)) {
          action {
            state = FirmwareUpdateState.Complete(true)
          }
        }

        // Shows 100 whatever the last progress report was, e.g. even if it stopped at 95.
        if (renderState.isBlocking) {
          FirmwareUpdateReadiness.NotReady.UpdatingBlocking(100)
        } else {
          FirmwareUpdateReadiness.UpdatingNonBlocking(100)
        }
      }
      is FirmwareUpdateState.Complete ->
        if (renderState.didUpdate) FirmwareUpdateReadiness.UpdateFinished
        else FirmwareUpdateReadiness.NoUpdateAvailable
      is FirmwareUpdateState.FirmwareUpdateFailed -> {
        // A reader that still requires a firmware update can't become ready.
        if (commsVersion.resultValue == CrCommsVersionResult.CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED) {
          FirmwareUpdateReadiness.NotReady.NotReadyFailed
        } else if (renderState.serverBlockingUpdate) {
          // A failed update the server flagged as blocking also leaves the reader not ready.
          FirmwareUpdateReadiness.NotReady.NotReadyFailed
        } else {
          // A failed non-blocking update is reported as finished, so readiness does not hold the
          // reader back.
          FirmwareUpdateReadiness.UpdateFinished
        }
      }
    }
  }

  /**
   * Runs a worker over the messenger's responses filtered to Type and hands each match to handler;
   * sending message only after subscribing means its reply can't arrive before the filter is
   * listening. With no message it only listens.
   */
  private inline fun <reified Type : ReaderOutput> onReaderResponse(
    context: RenderContext,
    message: ReaderInput? = null,
    crossinline handler: (Type) -> WorkflowAction<ReaderReadinessInput, FirmwareUpdateState, Unit>
  ) {
    context
      .runningWorker(
        messenger.responses
          .doAfterSubscribe {
            if (message != null) messenger.send(message)
          }
          .ofType(Type::class.java)
          .asWorker()
      ) {
        handler(it)
      }
  }

  /**
   * Returns whether any of the assets for the computed manifest is blocking.
   */
  private fun checkAssetsForBlocking(assets: List<Asset>): Boolean = assets.any { asset ->
    asset.is_blocking
  }

  /**
   * Sends the manifest computed by the reader to the Tarkin service.
   */
  private fun sendManifest(
    manifest: ByteArray,
    cardreaderType: CardreaderType
  ): Worker<SuccessOrFailure<AssetUpdateResponse>> {
    // Sends the library's transport, app and ep protocol versions alongside the manifest.
    val clientVersion = CommsProtocolVersion.Builder()
      .transport(cardreaderConstants.transportProtocolVersion())
      .app(cardreaderConstants.appProtocolVersion())
      .ep(cardreaderConstants.epProtocolVersion())
      .build()

    val request = AssetUpdateRequest.Builder()
      .manifest(ByteString.of(*manifest))
      .libcardreader_comms_version(clientVersion)
      .reader_type(cardreaderType.toTarkinType())
      .build()

    // Wraps the call's result as SuccessOrFailure, which render splits into HandleSuccess and
    // ShowFailure.
    return firmwareUpdateService.send(request).successOrFailure().asWorker()
  }

  /**
   * Returns whether the server response contains any assets to update.
   */
  private fun checkAssetForFwup(assetUpdateResponse: AssetUpdateResponse): Boolean {
    // An empty list skips the update stage entirely and ends in Complete(false).
    return assetUpdateResponse.assets.isNotEmpty()
  }

  /* No state to snapshot */
  override fun snapshotState(state: FirmwareUpdateState): Snapshot? = null
}
