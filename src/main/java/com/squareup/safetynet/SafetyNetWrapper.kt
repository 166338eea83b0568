package com.squareup.safetynet

import android.app.Application
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNetClient
import javax.inject.Inject

/**
 * SafetyNet's attestation, where the device has Play Services and the app names its API key in its manifest
 * (meta-data [API_KEY]). Blocks: call it off the main thread.
 */
class SafetyNetWrapper @Inject constructor(
  private val application: Application,
  private val client: SafetyNetClient,
  private val googleApiAvailability: GoogleApiAvailability,
  private val taskWaiter: TaskWaiter
) {
  /** The signed attestation (JWS) for [nonce], or null where the device or app can't attest. */
  fun attest(nonce: ByteArray): String? {
    if (googleApiAvailability.isGooglePlayServicesAvailable(application) != ConnectionResult.SUCCESS) return null
    val apiKey = application.packageManager
        .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(API_KEY) ?: return null
    return taskWaiter.await(client.attest(nonce, apiKey)).jwsResult
  }

  companion object {
    const val API_KEY = "com.squareup.safetynet.API_KEY"
  }
}
