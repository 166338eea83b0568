/*
 * Callbacks for a reader's core dump: whether one was triggered or exists, transfer progress, the
 * received bytes, and erasure.
 */
package com.squareup.cardreader

/** What the native core dump feature reports. */
interface CoreDumpFeature {
  fun onCoreDumpTriggered(wasTriggered: Boolean)
  fun onCoreDumpInfo(isCoredump: Boolean)
  fun onCoreDumpReceived(
    keyBytes: ByteArray,
    dataBytes: ByteArray
  )

  fun onCoreDumpProgress(
    bytesReceived: Int,
    bytesSoFar: Int,
    bytesTotal: Int
  )

  fun onCoreDumpErased()
}
