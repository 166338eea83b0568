/*
 * Holds the operating system build id, name and version, all required strings, serialized by
 * OsInfoJsonAdapter.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OsInfo(val buildId: String, val name: String, val version: String)
