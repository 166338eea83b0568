package com.squareup.eventstream

/** Describes a queued event for error reports. */
interface EntryDiagnosticsExtractor<T> {
  fun extractDiagnostics(entry: T): String
}
