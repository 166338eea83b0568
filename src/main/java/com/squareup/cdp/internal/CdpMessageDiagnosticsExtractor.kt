/*
 * Builds a one-line diagnostic string from an entry's api key, event name and entity id; a missing
 * event name or entity id prints as null.
 */
package com.squareup.cdp.internal

import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.eventstream.EntryDiagnosticsExtractor

internal class CdpMessageDiagnosticsExtractor : EntryDiagnosticsExtractor<CdpMessageJson> {
  override fun extractDiagnostics(entry: CdpMessageJson): String {
    return "CDP Diagnostic: " +
        "api key: ${entry.apiKey}; " +
        "name: ${entry.eventName}; " +
        "entityid: ${entry.entityId}"
  }
}
