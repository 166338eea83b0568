package com.squareup.identifiers

/**
 * Exposes identifiers for this app.
 */
interface AppIdentifiers {

  /** The product name reported with event-stream events. */
  val eventStreamProductName: String

  /** The identifier used in the User-Agent header. */
  val userAgentIdentifier: String
}
