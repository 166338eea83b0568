package com.squareup.http

/**
 * Whether calls may go to the API URL that the server chose for this account instead of the
 * fixed server URL.
 */
fun interface UrlRedirectSetting {
  fun isEnabled(): Boolean
}
