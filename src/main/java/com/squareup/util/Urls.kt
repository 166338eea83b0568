/*
 * Builds content URIs; the path is appended as already encoded, so its slashes split it into
 * segments.
 */
package com.squareup.util

import android.content.ContentResolver
import android.net.Uri

object Urls {
  /** content://[authority]/[path] */
  @JvmStatic fun getContentUri(authority: String, path: String): Uri =
    Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(authority)
        .appendEncodedPath(path)
        .build()
}
