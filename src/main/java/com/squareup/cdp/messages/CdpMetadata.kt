package com.squareup.cdp.messages

public data class CdpMetadata(
  /** Milliseconds since the UNIX epoch, or null if not provided. */
  val timestamp: Long? = null,
  /** Specifies which destinations forward data. */
  val integrations: Integrations = Integrations.ALL_DESTINATIONS
) {
  companion object {
    /**
     * No timestamp, and every destination may receive data.
     */
    val NONE: CdpMetadata = CdpMetadata()
  }
}
