package com.squareup.api.multipassauth.onetimekey

import android.net.Uri
import io.reactivex.Single

/**
 * Makes single-use URLs that sign this device in on the web and then go on to a target URL on the
 * current server.
 */
interface MultipassOtkHelper {
  fun authAndRedirectToUrl(targetUrl: String): Single<MultipassOtkUri>

  fun authAndRedirectToUrl(targetUri: Uri): Single<MultipassOtkUri>

  sealed class MultipassOtkUri {
    /** No one-time key was issued. */
    object None : MultipassOtkUri()

    /** The URL that spends the one-time key and then redirects to the target. */
    data class OtkUri(val uri: Uri) : MultipassOtkUri()
  }
}
