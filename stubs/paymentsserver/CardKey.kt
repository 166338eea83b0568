// Stand-in payments server: its card key, an RSA key whose certificate devices encrypt card data for (JWE: RSA-OAEP wrapping an AES-256-GCM key) and that it decrypts with.
package paymentsserver

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

class CardKey internal constructor(clock: () -> Long) {
  private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

  /** The id a device names the key by in what it encrypts. */
  val keyId = "payments-server-card-key"

  /** The key's self-signed X.509 certificate (DER), valid for a year from now. */
  val certificate: ByteArray = selfSigned(clock())

  /** The plaintext of a JWE (compact serialization, ASCII) made for this key. */
  fun decrypt(jwe: ByteArray): ByteArray {
    val parts = String(jwe, Charsets.US_ASCII).split('.')
    require(parts.size == 5) { "Not a compact JWE" }
    val (_, encryptedKey, iv, ciphertext, tag) = parts.map { Base64.getUrlDecoder().decode(it) }
    val unwrapper = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
    unwrapper.init(
        Cipher.DECRYPT_MODE, keyPair.private,
        OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
    )
    val contentKey = unwrapper.doFinal(encryptedKey)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(contentKey, "AES"), GCMParameterSpec(128, iv))
    cipher.updateAAD(parts[0].toByteArray(Charsets.US_ASCII))
    return cipher.doFinal(ciphertext + tag)
  }

  private fun selfSigned(now: Long): ByteArray {
    val sha256WithRsa = seq(oid(1, 2, 840, 113549, 1, 1, 11), byteArrayOf(0x05, 0x00))
    val name = seq(tlv(0x31, seq(oid(2, 5, 4, 3), tlv(0x0c, "Payments server".toByteArray()))))
    val utc = SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    val validity = seq(
        tlv(0x17, utc.format(Date(now - 60_000)).toByteArray()),
        tlv(0x17, utc.format(Date(now + 365L * 24 * 3600 * 1000)).toByteArray())
    )
    val tbs = seq(
        tlv(0xa0, tlv(0x02, byteArrayOf(2))), tlv(0x02, BigInteger.valueOf(now).toByteArray()),
        sha256WithRsa, name, validity, name, keyPair.public.encoded
    )
    val signature = Signature.getInstance("SHA256withRSA").run {
      initSign(keyPair.private); update(tbs); sign()
    }
    return seq(tbs, sha256WithRsa, tlv(0x03, byteArrayOf(0) + signature))
  }

  private companion object {
    fun tlv(tag: Int, content: ByteArray): ByteArray = ByteArrayOutputStream().apply {
      write(tag)
      val n = content.size
      when {
        n < 0x80 -> write(n)
        n < 0x100 -> { write(0x81); write(n) }
        else -> { write(0x82); write(n shr 8); write(n and 0xff) }
      }
      write(content)
    }.toByteArray()

    fun seq(vararg items: ByteArray) = tlv(0x30, items.fold(ByteArray(0)) { a, b -> a + b })

    fun oid(vararg arcs: Int): ByteArray {
      val out = ByteArrayOutputStream().apply { write(arcs[0] * 40 + arcs[1]) }
      for (arc in arcs.drop(2)) {
        val bytes = generateSequence(arc) { it shr 7 }.takeWhile { it > 0 }.map { it and 0x7f }.toList().reversed()
        bytes.forEachIndexed { i, b -> out.write(if (i < bytes.size - 1) b or 0x80 else b) }
      }
      return tlv(0x06, out.toByteArray())
    }
  }
}
