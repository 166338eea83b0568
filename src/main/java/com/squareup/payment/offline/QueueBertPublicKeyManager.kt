package com.squareup.payment.offline

import com.squareup.encryption.JweEncryptor
import shadow.mortar.Scoped

/**
 * Manages the encryptors used to encrypt data that gets stored on the device and
 * forwarded to the server.
 *
 * This holds a
 * [com.squareup.encryption.JweEncryptor] and
 * manages its lifecycle, expiring and recreating it as necessary.
 */
interface QueueBertPublicKeyManager : Scoped {
  /**
   * Both getters return null when no usable key or encryptor is available, so callers must handle
   * null.
   */
  fun getEncryptor(): JweEncryptor<ParsedStoreAndForwardKey>?
  fun getBillEncryptor(): JweEncryptor<ParsedStoreAndForwardKey>?
  fun clearKeys()
}
