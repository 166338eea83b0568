package com.squareup.server.bills

/**
 * The id of the app (a Reader SDK client) on whose behalf a bill is created; the bill calls send it
 * in the [HEADER] header.
 */
object ApiClientId {
  const val HEADER = "X-Api-Client-Id"

  /** The id to send, or null (no header) when there is none. */
  @JvmStatic fun clientIdOrNull(clientId: String?): String? =
    if (clientId.isNullOrBlank()) null else clientId
}
