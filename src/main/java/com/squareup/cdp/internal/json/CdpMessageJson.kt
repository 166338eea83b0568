package com.squareup.cdp.internal.json

import com.squareup.cdp.internal.json.context.CdpContext
import com.squareup.moshi.JsonClass

/**
 * Represents a CDP message.
 */
@JsonClass(generateAdapter = true)
internal data class CdpMessageJson(
  internal val apiMethod: String,
  internal val entityType: String,
  internal val entityId: String?,
  internal val eventName: String?,
  internal val groupId: String?,
  internal val anonymousId: String?,
  internal val integrations: Map<String, @JvmSuppressWildcards Boolean>,
  internal val messageId: String,
  @CdpTimestamp
  internal val originalTimestamp: Long,
  @CdpTimestamp
  internal val timestamp: Long?,
  internal val apiKey: String,
  internal val context: CdpContext,
  internal val properties: Map<String, @JvmSuppressWildcards Any?>?,
  internal val traits: Map<String, @JvmSuppressWildcards Any?>?
)
