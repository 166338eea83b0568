/*
 * Holds the internal stages of a firmware update as FirmwareUpdateWorkflow walks them;
 * UpdatingFirmware carries the asset worker and progress, and FirmwareUpdateFailed records whether
 * the server flagged the update as blocking.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage

sealed class FirmwareUpdateState {

  object WaitingForInit : FirmwareUpdateState()

  object RequestingManifest : FirmwareUpdateState()

  data class SendingManifestToServer(
    val manifestInfo: ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.ReceivedManifest
  ) : FirmwareUpdateState()

  data class UpdatingFirmware(
    val worker: AssetUpdateWorker,
    val isBlocking: Boolean,
    val percentage: Int
  ) : FirmwareUpdateState()

  data class Completing(
    val isBlocking: Boolean
  ) : FirmwareUpdateState()

  data class Complete(
    val didUpdate: Boolean
  ) : FirmwareUpdateState()

  data class FirmwareUpdateFailed(
    val serverBlockingUpdate: Boolean,
    val reason: String
  ) : FirmwareUpdateState()
}
