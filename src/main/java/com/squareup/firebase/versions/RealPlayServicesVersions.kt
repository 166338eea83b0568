package com.squareup.firebase.versions

import android.content.pm.PackageManager
import javax.inject.Inject

/**
 * Reads the Google Play services version installed on the device. The SDK is built without the
 * Play services client library, so there is no client version to report.
 */
class RealPlayServicesVersions @Inject constructor(
  private val packageManager: PackageManager
) : PlayServicesVersions {
  override val clientVersion: String = "none"

  override val installedVersion: String
    get() = try {
      packageManager.getPackageInfo(PLAY_SERVICES_PACKAGE, 0).versionName ?: "unknown"
    } catch (e: PackageManager.NameNotFoundException) {
      "not installed"
    }

  private companion object {
    const val PLAY_SERVICES_PACKAGE = "com.google.android.gms"
  }
}
