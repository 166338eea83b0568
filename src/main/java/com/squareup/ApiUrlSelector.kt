package com.squareup

/**
 * Holds the API URL picked for the signed-in account, or null while none is picked; the URL
 * redirect interceptor sends calls there while the redirect setting is on.
 */
class ApiUrlSelector {
  @Volatile var apiUrl: String? = null
}
