package com.squareup.dipper.events

/**
 * The type of error we might encounter when connecting to a Bluetooth Reader
 */
@Suppress("KDocMissingDocumentation")
enum class BleErrorType {
  /**
   * Reordering entries changes their ordinal values and compareTo order.
   */
  UNKNOWN_ERROR_TYPE,
  SERVICE_VERSION_INCOMPATIBLE,
  TIMEOUT,
  UNABLE_TO_CREATE_BOND
}
