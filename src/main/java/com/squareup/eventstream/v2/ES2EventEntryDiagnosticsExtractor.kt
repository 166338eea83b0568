/*
 * Formats an ES2 event as a diagnostic line holding its catalog name and at most the first 100
 * characters of its JSON data; a 40-character payload appears whole.
 */
package com.squareup.eventstream.v2

import com.squareup.eventstream.EntryDiagnosticsExtractor
import com.squareup.protos.sawmill.EventstreamV2Event

@ExperimentalEsV2
internal class ES2EventEntryDiagnosticsExtractor : EntryDiagnosticsExtractor<EventstreamV2Event> {
  override fun extractDiagnostics(entry: EventstreamV2Event): String {
    return "ES2 Diagnostic: Catalog: ${entry.catalog_name}; data: ${entry.json_data.substring(
        startIndex = 0, endIndex = minOf(entry.json_data.length, 100)
    )}"
  }
}
