/*
 * Turns a URL on the current server into a one-time key URL. The target host is first checked
 * against the server base URL, and then a one-time key is requested with web device details. The
 * key goes into an https URL whose return_to parameter carries the target's path and query. A
 * failed request or a missing key yields MultipassOtkUri.None rather than an error.
 */
package com.squareup.api.multipassauth.onetimekey

import android.net.Uri
import com.squareup.api.multipassauth.MultipassService
import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper.MultipassOtkUri
import com.squareup.dagger.LoggedInScope
import com.squareup.http.Endpoints
import com.squareup.http.Server
import com.squareup.protos.multipass.service.ClientCredentials
import com.squareup.protos.multipass.service.CreateOtkRequest
import com.squareup.protos.multipass.service.DeviceDetails
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import io.reactivex.Single
import javax.inject.Inject
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Multipass helper for creating a single-use, device-bound URL that authenticates the device
 * and then redirects to a given URL on the current server.
 */
@ContributesBinding(LoggedInScope::class)
class RealMultipassOtkHelper @Inject constructor(
  private val multipassService: MultipassService,
  private val server: Server
) : MultipassOtkHelper {

  companion object {
    const private val HTTPS_SCHEME = "https"
    const private val OTK_PATH = "session/otk"
    const private val OTK_RETURN_TO_QUERY_PARAM = "return_to"
  }

  override fun authAndRedirectToUrl(targetUrl: String): Single<MultipassOtkUri> {
    return authAndRedirectToUrl(Uri.parse(targetUrl))
  }

  override fun authAndRedirectToUrl(targetUri: Uri): Single<MultipassOtkUri> {
    // Throws IllegalStateException when the host differs from the server base URL. A URI without a
    // host is compared as an empty string.
    check(Endpoints.endpointsEqual(targetUri.host ?: "", server.baseUrl)) {
      "Host of targetUrl passed in does not match current server environment"
    }
    // A successful response still maps to None when the response, its one_time_key or its value is
    // null. Otherwise the key bytes are encoded as URL-safe Base64 so they can sit in a path
    // segment.
    return multipassService.createOtk(
        CreateOtkRequest.Builder()
            .client_credentials(
                ClientCredentials.Builder()
                    .device_details(deviceDetails())
                    .build())
            .build())
        .successOrFailure()
        .map { response ->
         when(response) {
           is HandleSuccess -> response.response?.one_time_key?.value?.base64Url()
               ?.let { otk -> MultipassOtkUri.OtkUri(buildOtkUri(targetUri, otk)) }
               ?: MultipassOtkUri.None
           is ShowFailure -> MultipassOtkUri.None
         }
        }
  }

  /**
   * Builds the one-time key URL on the target's host, which returns to the target's path and
   * query once the key has been used.
   */
  private fun buildOtkUri(targetUri: Uri, otk: String): Uri {
    // The key becomes the segment after session/otk on the target's host, and the scheme is always
    // https whatever the target used.
    return Uri.Builder()
        .scheme(HTTPS_SCHEME)
        .authority(targetUri.host)
        .path("$OTK_PATH/$otk")
        .appendQueryParameter(OTK_RETURN_TO_QUERY_PARAM, buildReturnToUriString(targetUri))
        .build()
  }

  private fun buildReturnToUriString(targetUri: Uri): String {
    return targetUri.path + Uri.Builder()
        .encodedQuery(targetUri.encodedQuery).build()
  }

  private fun deviceDetails(): DeviceDetails {
    return DeviceDetails.Builder()
        .type(DeviceDetails.Type.WEB)
        .build()
  }

  /** Pads a URL-safe Base64 session token and decodes it as standard Base64. */
  private fun encodeSessionToken(sessionToken: String): ByteString? {
    val padding = 4 - sessionToken.length % 4
    return (sessionToken + "=".repeat(padding))
        .replace('_', '/').replace('-', '+')
        .decodeBase64()
  }
}
