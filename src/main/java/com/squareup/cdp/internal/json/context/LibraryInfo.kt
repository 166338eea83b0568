/*
 * Holds a library's name and version; Moshi generates its JSON adapter.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LibraryInfo(
  val name: String,
  val version: String
)
