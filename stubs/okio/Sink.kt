// Stand-in for okio's Sink: a stream of bytes written from a Buffer.
package okio

import java.io.Closeable
import java.io.Flushable

interface Sink : Closeable, Flushable {
  /** Moves [byteCount] bytes from the head of [source] into this. */
  fun write(source: Buffer, byteCount: Long)
}
