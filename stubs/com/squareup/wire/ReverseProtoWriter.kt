// Stand-in for Wire's ReverseProtoWriter: builds an encoding back to front, each write going before the earlier ones.
package com.squareup.wire

import java.io.IOException
import okio.BufferedSink
import okio.ByteString

class ReverseProtoWriter {
  private val chunks = ArrayDeque<ByteString>()

  /** Puts [value] in front of everything written so far. */
  @Throws(IOException::class)
  fun writeBytes(value: ByteString) {
    if (value.size > 0) chunks.addFirst(value)
  }

  internal fun writeTo(sink: BufferedSink) {
    for (chunk in chunks) sink.write(chunk)
  }
}
