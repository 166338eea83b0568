/*
 * Converts each queued object to and from its entry in the file-backed queue, using the Moshi
 * adapter in both directions.
 */
package com.squareup.cdp.internal

import com.squareup.moshi.JsonAdapter
import java.io.OutputStream
import shadow.com.squareup.tape.FileObjectQueue

/** Stores each queued event as its JSON, in UTF-8. */
internal class QueueEventConverter<T : Any>(
  private val adapter: JsonAdapter<T>
) : FileObjectQueue.Converter<T> {
  /**
   * `!!` throws if the stored JSON is the literal null.
   */
  override fun from(bytes: ByteArray): T = adapter.fromJson(String(bytes, Charsets.UTF_8))!!

  override fun toStream(o: T, bytes: OutputStream) {
    bytes.write(adapter.toJson(o).toByteArray(Charsets.UTF_8))
  }
}
