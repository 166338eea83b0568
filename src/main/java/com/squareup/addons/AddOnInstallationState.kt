package com.squareup.addons

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the installation state of an add-on.
 */
@Parcelize
sealed class AddOnInstallationState : Parcelable {
  /** Unknown — we don't know whether an AddOn is installed or not. */
  @Parcelize
  object Unknown : AddOnInstallationState()

  /** Uninstalled— this AddOn is not installed */
  @Parcelize
  object Uninstalled : AddOnInstallationState()

  /**
   * Installed but unavailable — this AddOn is installed, but we can't use it right now.
   */
  @Parcelize
  object InstalledAndUnavailable : AddOnInstallationState()

  /** Installed and available — this AddOn is installed and currently available for use. */
  @Parcelize
  object InstalledAndAvailable : AddOnInstallationState()

  /**
   * Both installed states count, whatever their availability; Unknown counts as not installed.
   */
  fun isInstalled(): Boolean {
    return this == InstalledAndAvailable || this == InstalledAndUnavailable
  }

  /**
   * Unknown, Uninstalled and InstalledAndUnavailable all return false.
   */
  fun isInstalledAndAvailable(): Boolean {
    return this == InstalledAndAvailable
  }
}
