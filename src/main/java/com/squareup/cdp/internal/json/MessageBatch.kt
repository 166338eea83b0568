/*
 * Wraps messages for JSON, where the list is written under "batch".
 */
package com.squareup.cdp.internal.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MessageBatch(
  @Json(name = "batch") val messages: List<CdpMessageJson>)
