/*
 * Streams a content URI as an OkHttp request body, taking the MIME type from the ContentResolver
 * and leaving the length unknown.
 */
package com.squareup.ui.crm.util

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException
import kotlin.io.use

/**
 * Reads data from [uri] when [writeTo] is called.
 */
class UriRequestBody(
  private val uri: Uri,
  private val contentResolver: ContentResolver
) : RequestBody() {

  override fun contentType(): MediaType? {
    // The result is null when the resolver has no type or the string is not a valid media type.
    val contentType: String? = contentResolver.getType(uri)
    return contentType?.toMediaTypeOrNull()
  }

  @Throws(IOException::class)
  override fun writeTo(sink: BufferedSink) {
    val inputStream = contentResolver.openInputStream(uri)
    // Opens a fresh stream on each write and closes it afterwards. If the resolver returns null,
    // nothing is written and the body is empty.
    inputStream?.source()?.use { source -> sink.writeAll(source) }
  }

  override fun contentLength(): Long {
    // `-1` means that the length is unknown.
    return -1L
  }
}
