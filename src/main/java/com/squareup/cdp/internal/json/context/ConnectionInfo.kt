/*
 * Holds three optional network strings, each of which may be null.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConnectionInfo(
  val networkGeneration: String?,
  val networkOperator: String?,
  val networkType: String?
)
