/*
 * Formats an ES1 Event as a single diagnostic line showing its event name, its subject's unit
 * token and its event value.
 */
package com.squareup.eventstream.v1

import com.squareup.eventstream.EntryDiagnosticsExtractor
import com.squareup.protos.eventstream.v1.Event

internal class WireEventEntryDiagnosticsExtractor : EntryDiagnosticsExtractor<Event> {
  override fun extractDiagnostics(entry: Event): String {
    return "ES1 Diagnostic: Event name: ${entry.event_name}; Unit token: ${entry.subject
        .unit_token}; Event Value: ${entry.event_value}"
  }
}
