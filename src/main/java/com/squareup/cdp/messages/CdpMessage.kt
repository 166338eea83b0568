/*
 * Defines the closed set of message kinds Identify, Group and Track, each carrying an entity and
 * metadata that defaults to CdpMetadata.NONE. Only Track adds free-form properties, which its init
 * passes to requireValidCdpValue, as CdpEntity does with its traits.
 */
package com.squareup.cdp.messages

import com.squareup.cdp.events.requireValidCdpValue

public sealed class CdpMessage {
  public abstract val entity: CdpEntity
  public abstract val metadata: CdpMetadata

  public data class Identify(
    override val entity: CdpEntity,
    override val metadata: CdpMetadata = CdpMetadata.NONE
  ) : CdpMessage()

  public data class Group(
    override val entity: CdpEntity,
    val groupId: String,
    override val metadata: CdpMetadata = CdpMetadata.NONE
  ) : CdpMessage()

  public data class Track(
    override val entity: CdpEntity,
    val eventName: String,
    val properties: Map<String, Any?> = emptyMap(),
    override val metadata: CdpMetadata = CdpMetadata.NONE
  ) : CdpMessage() {
    init {
      requireValidCdpValue(properties)
    }
  }
}
