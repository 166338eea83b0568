package com.squareup.api

/**
 * Makes working implementations of annotated service interfaces, each bound to one server and
 * HTTP client.
 */
interface ServiceCreator {
  fun <T> create(service: Class<T>): T
}
