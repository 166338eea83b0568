package com.squareup.settings

/**
 * A public key of the server for payments taken offline, as the account status gives it: its id,
 * when it expires (ISO 8601) and its certificate (base64).
 */
data class QueueBertStoreAndForwardKey(
  val bletchley_key_id: String,
  val expiration: String?,
  val raw_certificate: String?
)
