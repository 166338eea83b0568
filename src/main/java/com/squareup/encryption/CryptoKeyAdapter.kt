package com.squareup.encryption

/** Reads, from a key of type [T], what an encryptor needs of it. */
interface CryptoKeyAdapter<T> {
  /** The key's encoded certificate (X.509, DER). */
  fun getRawKey(key: T): ByteArray

  /** The id the server knows the key by. */
  fun getKeyId(key: T): String

  fun isExpired(key: T): Boolean
}
