package com.squareup.encryption

import java.io.ByteArrayInputStream
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.MGF1ParameterSpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts data for the server, which alone can read it, as a JSON Web Encryption in compact form:
 * a fresh AES-256 key encrypts the data (AES-GCM), and the RSA public key of [key]'s certificate
 * (RSA-OAEP) wraps that key. The header names the key ([keyId]) and the algorithms, and carries
 * the [additional headers][withAdditionalHeaders].
 *
 * @throws CertificateException when [key]'s certificate can't be read or has no RSA key.
 */
class JweEncryptor<T> private constructor(
  private val key: T,
  private val adapter: CryptoKeyAdapter<T>,
  private val additionalHeaders: Map<String, String>,
  /** The public key of [key]'s certificate. */
  val publicKey: RSAPublicKey
) {
  @Throws(CertificateException::class)
  constructor(key: T, adapter: CryptoKeyAdapter<T>) :
      this(key, adapter, emptyMap(), publicKeyOf(adapter.getRawKey(key)))

  val keyId: String
    get() = adapter.getKeyId(key)

  val isExpired: Boolean
    get() = adapter.isExpired(key)

  /** This encryptor, with [headers] added to the header of what it encrypts. */
  fun withAdditionalHeaders(headers: Map<String, String>): JweEncryptor<T> =
    JweEncryptor(key, adapter, additionalHeaders + headers, publicKey)

  /** [plaintext], encrypted. */
  fun compute(plaintext: ByteArray): Result {
    val header = linkedMapOf("alg" to "RSA-OAEP", "enc" to "A256GCM", "kid" to keyId)
    header.putAll(additionalHeaders)
    val encodedHeader = base64Url(json(header).toByteArray(Charsets.UTF_8))

    val contentKey = KeyGenerator.getInstance("AES").apply { init(256, random) }.generateKey()
    val wrapper = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
    wrapper.init(
        Cipher.ENCRYPT_MODE, publicKey,
        OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
    )
    val encryptedKey = wrapper.doFinal(contentKey.encoded)

    val iv = ByteArray(IV_BYTES).also { random.nextBytes(it) }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(
        Cipher.ENCRYPT_MODE, SecretKeySpec(contentKey.encoded, "AES"),
        GCMParameterSpec(TAG_BITS, iv)
    )
    cipher.updateAAD(encodedHeader.toByteArray(Charsets.US_ASCII))
    val sealed = cipher.doFinal(plaintext)
    val ciphertext = sealed.copyOfRange(0, sealed.size - TAG_BITS / 8)
    val tag = sealed.copyOfRange(sealed.size - TAG_BITS / 8, sealed.size)

    val compact = listOf(encodedHeader, base64Url(encryptedKey), base64Url(iv), base64Url(ciphertext), base64Url(tag))
        .joinToString(".")
    return Result(compact.toByteArray(Charsets.US_ASCII))
  }

  /** What [compute] made: the JWE's compact serialization, in ASCII. */
  class Result(val value: ByteArray)

  private companion object {
    const val IV_BYTES = 12
    const val TAG_BITS = 128
    val random = SecureRandom()

    fun publicKeyOf(certificate: ByteArray): RSAPublicKey {
      val parsed = CertificateFactory.getInstance("X.509")
          .generateCertificate(ByteArrayInputStream(certificate))
      return parsed.publicKey as? RSAPublicKey
          ?: throw CertificateException("The certificate's key is not an RSA key")
    }

    fun base64Url(bytes: ByteArray): String =
      Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    fun json(fields: Map<String, String>): String =
      fields.entries.joinToString(",", "{", "}") { (name, value) -> "${quote(name)}:${quote(value)}" }

    fun quote(text: String): String = buildString {
      append('"')
      for (c in text) {
        when {
          c == '"' || c == '\\' -> append('\\').append(c)
          c < ' ' -> append(String.format("\\u%04x", c.code))
          else -> append(c)
        }
      }
      append('"')
    }
  }
}
