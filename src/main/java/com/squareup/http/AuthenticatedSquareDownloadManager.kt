/*
 * Builds Android DownloadManager requests from an encoded path under the server's base URL. On
 * enqueue it adds the current session's Authorization header, then passes the request to the
 * system DownloadManager. The token is read when the request is enqueued, not when it is built.
 */
package com.squareup.http

import android.app.DownloadManager
import android.net.Uri
import com.squareup.api.SessionIdPII
import com.squareup.http.AuthorizationHeaders.AUTHORIZATION_HEADER
import com.squareup.http.AuthorizationHeaders.authorizationHeaderValueFrom
import javax.inject.Inject
import javax.inject.Provider

/**
 * [SquareDownloadManager] that adds the session's authorization header to download requests
 * for the server's endpoints.
 */
class AuthenticatedSquareDownloadManager @Inject constructor(
  private val androidDownloadManager: DownloadManager,
  @SessionIdPII private val sessionTokenProvider: Provider<String?>,
  private val server: Server
) : SquareDownloadManager {

  override fun enqueue(request: DownloadManager.Request): Long {
    // Without a session token the request is still queued, just with no Authorization header.
    sessionTokenProvider.get()?.let { sessionToken ->
      request.addRequestHeader(
          AUTHORIZATION_HEADER,
          authorizationHeaderValueFrom(sessionToken)
      )
    }
    return androidDownloadManager.enqueue(request)
  }

  override fun request(encodedPath: String): DownloadManager.Request {
    return DownloadManager.Request(
      Uri.parse(server.getUrl())
          .buildUpon()
        .appendEncodedPath(encodedPath)
        .build()
    )
  }
}
