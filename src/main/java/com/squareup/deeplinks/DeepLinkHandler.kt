package com.squareup.deeplinks

import android.net.Uri

/** Turns a deep link from outside the app into the history it opens, if it knows the link. */
interface DeepLinkHandler {
  fun handleExternal(uri: Uri): DeepLinkResult
}
