package com.squareup.cardreaders

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FirmwareUpdateReadiness : Parcelable {

  /**
   * This case should be used whenever the library skips the firmware update check,
   * which is the case for card reader types that disallow updates completely, like
   * ECR.
   */
  @Parcelize object FwupNotSupported : FirmwareUpdateReadiness()

  @Parcelize object CheckingForUpdates : FirmwareUpdateReadiness()

  @Parcelize object NoUpdateAvailable : FirmwareUpdateReadiness()

  @Parcelize object UpdateFinished : FirmwareUpdateReadiness()

  /**
   * The reader is not ready yet because of the firmware update, either because it
   * is still updating or because the update failed.
   */
  sealed class NotReady : FirmwareUpdateReadiness() {

    /**
     * The firmware update failed.
     */
    @Parcelize object NotReadyFailed : NotReady()

    /**
     * A blocking update sits under NotReady, so the reader counts as not ready until it ends;
     * percentage is not range-checked here.
     */
    @Parcelize data class UpdatingBlocking(val percentage: Int) : NotReady()
  }

  /**
   * Outside NotReady, so checks for NotReady never match a non-blocking update.
   */
  @Parcelize data class UpdatingNonBlocking(val percentage: Int) : FirmwareUpdateReadiness()
}
