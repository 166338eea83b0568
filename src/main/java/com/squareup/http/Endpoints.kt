package com.squareup.http

/** Compares server endpoints given as bare host names or as URLs. */
object Endpoints {
  /**
   * True when both name the same host, ignoring scheme, port, path and case: "api.example" and
   * "https://API.example:443/" are equal.
   */
  @JvmStatic
  fun endpointsEqual(first: String, second: String): Boolean =
    host(first).equals(host(second), ignoreCase = true)

  private fun host(endpoint: String): String =
    endpoint.trim()
        .substringAfter("://")
        .substringBefore('/')
        .substringBefore('?')
        .substringAfterLast('@')
        .substringBefore(':')
}
