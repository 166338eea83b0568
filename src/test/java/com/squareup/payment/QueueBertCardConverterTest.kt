/*
 * Checks that QueueBertCardConverter turns a keyed-in card into CardData whose payload is a
 * five-part compact JWE addressed to the store-and-forward key, then decrypts that payload the way
 * the server would. serverKey makes an RSA key pair with keytool. Its certificate goes into the
 * key that the provider hands to RealQueueBertPublicKeyManager, and its private key opens the
 * payload. The clock is pinned to now, so the key's expiry lies one day ahead of it.
 */
package com.squareup.payment

import com.squareup.Pan
import com.squareup.analytics.Analytics
import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.payment.offline.RealQueueBertPublicKeyManager
import com.squareup.protos.client.bills.CardData
import com.squareup.settings.QueueBertStoreAndForwardKey
import com.squareup.settings.StoreAndForwardKeyProvider
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import com.squareup.util.Times
import java.io.File
import java.lang.reflect.Proxy
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.security.spec.MGF1ParameterSpec
import java.util.Base64
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import shadow.com.squareup.Card

class QueueBertCardConverterTest {
  @get:Rule val folder = TemporaryFolder()

  private val now = 1_700_000_000_000L
  private val clock = object : Clock {
    override fun getCurrentTimeMillis() = now
    override fun getElapsedRealtime() = 0L
    override fun getElapsedRealtimeNanos() = 0L
    override fun getUptimeMillis() = 0L
  }
  /**
   * Drops every runnable, so nothing the key manager schedules on the main thread runs during the
   * test.
   */
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) = Unit
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = Unit
    override fun cancel(runnable: Runnable) = Unit
  }
  /**
   * Every Analytics call returns null and records nothing.
   */
  private val analytics = Proxy.newProxyInstance(
      Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, _, _ -> null } as Analytics

  /** The server's key pair and certificate, as the server keeps them. */
  private fun serverKey(): Pair<X509Certificate, PrivateKey> {
    val store = File(folder.root, "server.p12")
    val keytool = File(System.getProperty("java.home"), "bin/keytool").path
    // Runs the JDK's own keytool to make a 2048-bit RSA key pair with a self-signed certificate,
    // valid for two days, in a PKCS12 store under the temporary folder.
    val process = ProcessBuilder(
        keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
        "-dname", "CN=store and forward", "-validity", "2", "-storetype", "PKCS12",
        "-keystore", store.path, "-storepass", "secret", "-keypass", "secret"
    ).redirectErrorStream(true).start()
    // keytool's merged output is the failure message, so a nonzero exit shows why key generation
    // failed.
    assertEquals(process.inputStream.bufferedReader().readText(), 0, process.waitFor())
    val keyStore = KeyStore.getInstance("PKCS12")
    store.inputStream().use { keyStore.load(it, "secret".toCharArray()) }
    return keyStore.getCertificate("server") as X509Certificate to
        keyStore.getKey("server", "secret".toCharArray()) as PrivateKey
  }

  @Test fun aKeyedInCardIsEncryptedForTheServersCurrentKey() {
    val (certificate, privateKey) = serverKey()
    // The key id "key-1" expires one day (86,400,000 ms) after the pinned time and carries the
    // certificate as base64 DER. The JWE header must name this id.
    val key = QueueBertStoreAndForwardKey(
        "key-1", Times.asIso8601(Date(now + 86_400_000L)),
        Base64.getEncoder().encodeToString(certificate.encoded)
    )
    // Both lookups return the same key, so the converter encrypts for it whichever lookup it uses.
    val keys = object : StoreAndForwardKeyProvider {
      override fun provideStoreAndForwardKey() = key
      override fun provideStoreAndForwardBillKey() = key
    }
    val converter = QueueBertCardConverter(
        RealQueueBertPublicKeyManager(
            keys, StoreAndForwardAnalytics(analytics), mainThread, { NoopOfflineModeMonitor }, clock
        )
    )
    val card = Card.Builder()
        .pan(Pan.fromUnmaskedDigits("4111111111111111"))
        .expirationMonth("12")
        .expirationYear("30")
        .verification("123")
        .postalCode("94103")
        .build()

    val cardData = converter.getCardData(card)

    assertEquals(CardData.ReaderType.ENCRYPTED_KEYED, cardData.reader_type)
    // The payload is a compact JWE: a base64url header, the wrapped content key, the IV, the
    // ciphertext and the tag, joined by dots.
    val parts = cardData.encrypted_keyed_card!!.encrypted_keyed_card_data!!.utf8().split('.')
    assertEquals(5, parts.size)
    val decoder = Base64.getUrlDecoder()
    val header = String(decoder.decode(parts[0]))
    assertTrue(header, header.contains("\"kid\":\"key-1\""))
    assertTrue(header, header.contains("\"typ\":\"com.squareup.protos.bills.CardData.KeyedCard\""))

    // What the server does with its private key.
    val unwrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
    // RSA-OAEP with SHA-1 for both the digest and MGF1 unwraps the content key.
    unwrap.init(
        Cipher.DECRYPT_MODE, privateKey,
        OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
    )
    val contentKey = unwrap.doFinal(decoder.decode(parts[1]))
    val open = Cipher.getInstance("AES/GCM/NoPadding")
    // AES-GCM uses a 128-bit tag and takes its IV from the third part.
    open.init(
        Cipher.DECRYPT_MODE, SecretKeySpec(contentKey, "AES"),
        GCMParameterSpec(128, decoder.decode(parts[2]))
    )
    // The additional authenticated data is the header exactly as encoded, not its decoded JSON.
    // Any other bytes fail the tag check.
    open.updateAAD(parts[0].toByteArray(Charsets.US_ASCII))
    // Java's GCM decryption expects the tag appended to the ciphertext, so the two parts are
    // joined.
    val plaintext = open.doFinal(decoder.decode(parts[3]) + decoder.decode(parts[4]))
    // The plaintext is a serialized KeyedCard proto carrying the card number, CVV and postal code.
    val keyedCard = CardData.KeyedCard.ADAPTER.decode(plaintext)

    assertEquals("4111111111111111", keyedCard.raw_card_number_utf8!!.utf8())
    assertEquals("123", keyedCard.cvv)
    assertEquals("94103", keyedCard.postal_code)
  }
}
