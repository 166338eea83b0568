package com.squareup.server

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.IOException
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** Reads an image that a content provider (or a file) holds at [uri], to upload it. */
class ContentProviderImageResolver(
  context: Context,
  private val uri: Uri
) {
  private val resolver = context.contentResolver

  /**
   * The image's bytes, or null when the provider has nothing at [uri].
   *
   * @throws IOException when the image cannot be read
   */
  @Throws(IOException::class)
  fun toByteString(): ByteString? =
    resolver.openInputStream(uri)?.use { it.readBytes().toByteString() }

  /** The image's media type, from the provider or else from the name's extension. */
  fun mimeType(): String =
    resolver.getType(uri)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName().substringAfterLast('.', ""))
        ?: "image/jpeg"

  /** The image's display name, or the last segment of [uri]. */
  fun fileName(): String {
    resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
      if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
    }
    return uri.lastPathSegment ?: "image"
  }
}
