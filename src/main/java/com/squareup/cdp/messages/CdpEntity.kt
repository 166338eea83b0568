/*
 * Models an entity whose isAnonymous flag is set by the companion factory that creates it. The
 * anonymous factory uses a random UUID string as the id when none is passed, and init passes every
 * traits map to requireValidCdpValue.
 */
package com.squareup.cdp.messages

import com.squareup.cdp.events.requireValidCdpValue
import java.util.UUID

/** Represents an entity and its attributes such as a user or group. */
public data class CdpEntity private constructor(
  public val type: String,
  public val id: String,
  public val isAnonymous: Boolean,
  public val traits: Map<String, Any?>
) {
  public companion object {
    public fun ofType(
      type: String,
      id: String,
      traits: Map<String, Any?> = emptyMap()
    ): CdpEntity = CdpEntity(type, id, isAnonymous = false, traits)

    public fun ofAnonymousType(
      type: String,
      id: String = UUID.randomUUID().toString(),
      traits: Map<String, Any?> = emptyMap()
    ): CdpEntity = CdpEntity(type, id, isAnonymous = true, traits)
  }

  init {
    requireValidCdpValue(traits)
  }
}
