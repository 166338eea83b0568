package com.squareup.cardreader

/** What the native event log feature reports: one entry of the reader's event log. */
interface EventLogFeature {
  fun onEventLogReceived(
    timestamp: Long,
    event: Int,
    sourceCode: Int,
    message: String
  )
}
