/*
 * Holds an RSA public key as raw modulus and exponent bytes plus an identifier, with equality and
 * hashing based on array contents so equal keys match as set and map keys.
 */
package com.squareup.settings

data class PublicRsaKeyInfo(
  val modulus: ByteArray,
  val exponent: ByteArray,
  val keyId: String
) {
  // Compares the key arrays by content rather than by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PublicRsaKeyInfo

    if (!modulus.contentEquals(other.modulus)) return false
    if (!exponent.contentEquals(other.exponent)) return false
    if (keyId != other.keyId) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash combines the same three parts that equals compares, so equal objects get equal
    // hashes.
    var result = modulus.contentHashCode()
    result = 31 * result + exponent.contentHashCode()
    result = 31 * result + keyId.hashCode()
    return result
  }
}
