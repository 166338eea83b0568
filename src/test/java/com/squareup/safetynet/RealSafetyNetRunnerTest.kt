/*
 * Checks that RealSafetyNetRunner sends an attestation only when the feature flag is on, Play
 * services is installed and the app's manifest metadata holds an API key. Robolectric's package
 * manager shadow installs or removes the Play services package and rewrites the app's metadata. A
 * fake service records every request it is sent. The runner runs on the trampoline scheduler, so
 * an attestation is sent before onEnterScope returns and can be asserted on the next line.
 */
package com.squareup.safetynet

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Bundle
import android.util.Base64
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.safetynet.SafetyNetService.AttestationRequest
import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.StandardResponse
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_SAFETYNET
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Once a seller logs in, the device is attested and the attestation goes to the server, when the account turns
 * SafetyNet on and the device and app can attest.
 */
@RunWith(RobolectricTestRunner::class)
class RealSafetyNetRunnerTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Shared by every runner in a test, so each assertion in the second test also shows that no
   * earlier run sent anything.
   */
  private val sent = mutableListOf<AttestationRequest>()
  private val service = object : SafetyNetService {
    override fun sendAttestation(request: AttestationRequest): AcceptedResponse<SimpleResponse> {
      sent += request
      // Every request is accepted.
      return AcceptedResponse(Accepted(SimpleResponse(true)))
    }
  }

  @Test fun sendsTheAttestationOfItsNonce() {
    installPlayServices()
    setApiKey("key")
    runner(safetyNetOn = true).onEnterScope(unusedScope())

    // single() fails unless exactly one attestation was sent.
    val request = sent.single()
    // A compact JWS is header.payload.signature. Index 1 is the payload, decoded as URL-safe
    // Base64.
    val payload = String(Base64.decode(request.jwsResult.split('.')[1], Base64.URL_SAFE))
    assertTrue(payload, payload.contains("\"nonce\":\"${request.nonce}\""))
    assertTrue(payload.contains("\"apkPackageName\":\"${app.packageName}\""))
  }

  @Test fun sendsNothingWhenOffOrUnableToAttest() {
    installPlayServices()
    setApiKey("key")
    // Play services and a key are both present, so only the flag being off can stop this one.
    runner(safetyNetOn = false).onEnterScope(unusedScope())
    assertEquals(0, sent.size)

    setApiKey(null)
    runner(safetyNetOn = true).onEnterScope(unusedScope())
    assertEquals(0, sent.size)

    // The last case has the flag on and a key, but no Play services package.
    shadowOf(app.packageManager).removePackage(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE)
    setApiKey("key")
    runner(safetyNetOn = true).onEnterScope(unusedScope())
    assertEquals(0, sent.size)
  }

  /**
   * A new runner per call, so each case starts without state from the one before.
   */
  private fun runner(safetyNetOn: Boolean) = RealSafetyNetRunner(
      service,
      Schedulers.trampoline(),
      SafetyNetWrapper(app, SafetyNet.getClient(app), GoogleApiAvailability.getInstance(), TaskWaiter()),
      object : Features {
        // True only for USE_SAFETYNET, and only when safetyNetOn is set.
        override fun isEnabled(feature: Features.Feature) = safetyNetOn && feature == USE_SAFETYNET
        override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
        override fun getIndexedFeatures() = emptySet<Features.Feature>()
      }
  )

  private fun installPlayServices() {
    shadowOf(app.packageManager).installPackage(
        PackageInfo().apply { packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE }
    )
  }

  private fun setApiKey(key: String?) {
    // Replaces the whole metadata bundle. A null key leaves the app with no metadata at all.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
      key?.let { Bundle().apply { putString(SafetyNetWrapper.API_KEY, it) } }
  }

  private fun unusedScope() = shadow.mortar.MortarScope.buildRootScope().build("test")

  /** The server's answer, as the response wrappers read it. */
  private class Accepted<R : Any>(private val answer: R) : StandardResponse.Factory<R> {
    // Only this path gives an answer. Any call to the other methods throws
    // UnsupportedOperationException.
    override fun receivedResponse(successOrFailure: (R) -> Boolean): Single<ReceivedResponse<R>> =
      Single.just(ReceivedResponse.Okay.Accepted(answer))

    override fun successOrFailure(successOrFailure: (R) -> Boolean): Single<SuccessOrFailure<R>> =
      throw UnsupportedOperationException()
    override suspend fun awaitSuccessOrFailure(successOrFailure: (R) -> Boolean): SuccessOrFailure<R> =
      throw UnsupportedOperationException()
    override suspend fun awaitReceivedResponse(successOrFailure: (R) -> Boolean): ReceivedResponse<R> =
      throw UnsupportedOperationException()
    override fun blockingSuccessOrFailure(successOrFailure: (R) -> Boolean): SuccessOrFailure<R> =
      throw UnsupportedOperationException()
    override fun blocking(successOrFailure: (R) -> Boolean): ReceivedResponse<R> =
      throw UnsupportedOperationException()
  }
}
