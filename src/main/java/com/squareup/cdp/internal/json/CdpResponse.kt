/*
 * Holds one required message string, mapped by CdpResponseJsonAdapter.
 */
package com.squareup.cdp.internal.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CdpResponse(
  val message: String
)
