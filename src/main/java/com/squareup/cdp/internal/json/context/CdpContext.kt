/*
 * Groups the context sent with a message: only traceId is required, and each info section and both
 * open-ended maps may be null.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CdpContext(
  val traceId: String,
  val application: ApplicationInfo?,
  val library: LibraryInfo?,
  val connection: ConnectionInfo?,
  val location: LocationInfo?,
  val device: DeviceInfo?,
  val locale: LocaleInfo?,
  val os: OsInfo?,
  val session: SessionInfo?,
  val traits: Map<String, Any?>?,
  val subject: Map<String, Any?>?
)
