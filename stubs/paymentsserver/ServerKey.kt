// Stand-in payments server: its key for the card data devices encrypt, an RSA key pair with a self-signed certificate, handed out in the account status.
package paymentsserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.server.account.status.StoreAndForwardKey
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

internal class ServerKey(clock: () -> Long) {
  private val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
  private val id = "psk-" + UUID.randomUUID()
  private val notBefore = clock()
  private val notAfter = notBefore + VALIDITY_MILLIS

  /** The key as the account status names it: its id, when it expires and its certificate. */
  val storeAndForwardKey = StoreAndForwardKey(
      id, Times.rfc3339(notAfter), Base64.getEncoder().encodeToString(certificate())
  )

  /**
   * What a device encrypted for this key (a compact JWE: RSA-OAEP wrapping an AES-256-GCM key),
   * or null when it is not for this key or does not open.
   */
  fun open(jwe: ByteArray): ByteArray? = try {
    val parts = String(jwe, Charsets.US_ASCII).split('.')
    val decoder = Base64.getUrlDecoder()
    val header = Gson().fromJson(String(decoder.decode(parts[0])), JsonObject::class.java)
    check(parts.size == 5 && header["kid"]?.asString == id) { "Not a JWE for this key" }
    val unwrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
    unwrap.init(
        Cipher.DECRYPT_MODE, pair.private,
        OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
    )
    val contentKey = unwrap.doFinal(decoder.decode(parts[1]))
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(contentKey, "AES"), GCMParameterSpec(128, decoder.decode(parts[2])))
    cipher.updateAAD(parts[0].toByteArray(Charsets.US_ASCII))
    cipher.doFinal(decoder.decode(parts[3]) + decoder.decode(parts[4]))
  } catch (e: GeneralSecurityException) {
    null
  } catch (e: RuntimeException) {
    null
  }

  /** An X.509 (v1) certificate of the public key, signed by its own private key, in DER. */
  private fun certificate(): ByteArray {
    val name = der(0x30, der(0x31, der(0x30, OID_COMMON_NAME, der(0x0C, "payments server".toByteArray()))))
    val algorithm = der(0x30, OID_SHA256_WITH_RSA, byteArrayOf(0x05, 0x00))
    val validity = der(0x30, utcTime(notBefore), utcTime(notAfter))
    val signed = der(0x30, der(0x02, byteArrayOf(1)), algorithm, name, validity, name, pair.public.encoded)
    val signature = Signature.getInstance("SHA256withRSA").run {
      initSign(pair.private)
      update(signed)
      sign()
    }
    return der(0x30, signed, algorithm, der(0x03, byteArrayOf(0) + signature))
  }

  private fun utcTime(millis: Long) = der(
      0x17, SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US)
      .apply { timeZone = TimeZone.getTimeZone("UTC") }
      .format(Date(millis)).toByteArray()
  )

  /** A DER item: its tag, its length (short or long form) and its contents. */
  private fun der(tag: Int, vararg contents: ByteArray): ByteArray {
    val body = contents.fold(ByteArray(0)) { all, part -> all + part }
    val length = when {
      body.size < 0x80 -> byteArrayOf(body.size.toByte())
      body.size < 0x100 -> byteArrayOf(0x81.toByte(), body.size.toByte())
      else -> byteArrayOf(0x82.toByte(), (body.size shr 8).toByte(), body.size.toByte())
    }
    return byteArrayOf(tag.toByte()) + length + body
  }

  private companion object {
    const val VALIDITY_MILLIS = 24 * 60 * 60 * 1000L
    val OID_COMMON_NAME = byteArrayOf(0x06, 0x03, 0x55, 0x04, 0x03)
    val OID_SHA256_WITH_RSA =
      byteArrayOf(0x06, 0x09, 0x2A, 0x86.toByte(), 0x48, 0x86.toByte(), 0xF7.toByte(), 0x0D, 0x01, 0x01, 0x0B)
  }
}
