package com.squareup.encryption

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** Derives keys from passwords with PBKDF2 (HMAC-SHA256), as passcodes are hashed. */
object Pbkdf2Generator {
  private const val ALGORITHM = "PBKDF2WithHmacSHA256"

  /**
   * Derives a key of [keyLengthBytes] bytes from [password], with the UTF-8 bytes of [salt] and
   * [iterationCount] rounds.
   */
  @JvmStatic fun derive(
    password: String,
    salt: String,
    iterationCount: Int,
    keyLengthBytes: Int
  ): ByteArray {
    val spec = PBEKeySpec(
        password.toCharArray(), salt.toByteArray(Charsets.UTF_8), iterationCount, keyLengthBytes * 8
    )
    try {
      return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).encoded
    } finally {
      spec.clearPassword()
    }
  }
}
