package com.squareup.deeplinks

import android.net.Uri

/** Turns the links it knows into the history they open. */
interface DeepLinkHandler {
  fun handleExternal(uri: Uri): DeepLinkResult
}
