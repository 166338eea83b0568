package com.squareup.payment.offline

import com.squareup.encryption.CryptoKeyAdapter
import com.squareup.util.Clock

/**
 * The server's public key for payments taken offline, as the account status gives it: its id,
 * its certificate, and when it expires (epoch millis, read against [clock]).
 */
class ParsedStoreAndForwardKey(
  private val clock: Clock,
  val bletchleyKeyId: String,
  val rawCertificate: ByteArray,
  val expirationMs: Long
) {
  val isExpired: Boolean
    get() = clock.currentTimeMillis >= expirationMs

  companion object {
    @JvmField val ADAPTER: CryptoKeyAdapter<ParsedStoreAndForwardKey> =
      object : CryptoKeyAdapter<ParsedStoreAndForwardKey> {
        override fun getRawKey(key: ParsedStoreAndForwardKey) = key.rawCertificate

        override fun getKeyId(key: ParsedStoreAndForwardKey) = key.bletchleyKeyId

        override fun isExpired(key: ParsedStoreAndForwardKey) = key.isExpired
      }
  }
}
