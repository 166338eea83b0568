// Stand-in for okio's Source: a stream of bytes read into a Buffer.
package okio

import java.io.Closeable

interface Source : Closeable {
  /** Moves up to [byteCount] bytes into [sink]; returns how many, or -1 at the end. */
  fun read(sink: Buffer, byteCount: Long): Long
}
