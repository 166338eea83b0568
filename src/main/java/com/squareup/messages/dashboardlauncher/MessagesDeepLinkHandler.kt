package com.squareup.messages.dashboardlauncher

import android.net.Uri
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import javax.inject.Inject

/**
 * Handles deep links whose host is `messages`, opening the customer message
 * for the transcript named by the last path segment.
 */
class MessagesDeepLinkHandler @Inject constructor() : DeepLinkHandler {

  override fun handleExternal(uri: Uri): DeepLinkResult {
    // Exact, case-sensitive host match; any other host is reported unrecognized.
    if (uri.host != "messages") {
      return DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
    }
    // A URI with no path, for example a messages URI ending at the host, is reported unrecognized.
    val transcriptId = uri.lastPathSegment ?: return DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
    return DeepLinkResult(
        MessagesHistoryFactory(
            MessagesDashboardLauncherDestination.CustomerMessageForTranscript(
                transcriptId
            )
        )
    )
  }
}
