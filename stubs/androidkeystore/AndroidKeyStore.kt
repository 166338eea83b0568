/*
 * Stand-in for the device's Android KeyStore, the "AndroidKeyStore" security provider that the
 * platform installs in every app process and Robolectric lacks. It keeps its AES keys in memory for
 * the life of the process; its KeyGenerator makes them from a KeyGenParameterSpec and stores them
 * under the spec's alias, as the device does. A host without the real one calls [install].
 */
package androidkeystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStore {
  private const val NAME = "AndroidKeyStore"
  private val keys = ConcurrentHashMap<String, SecretKey>()

  /**
   * Installs the stand-in in place of any provider of that name: the one a test before may have
   * installed from another class loader (a Robolectric sandbox) can't take this loader's specs.
   */
  @JvmStatic fun install() {
    if (Security.getProvider(NAME)?.javaClass != StandIn::class.java) {
      Security.removeProvider(NAME)
      Security.addProvider(StandIn())
    }
  }

  private class StandIn : Provider(NAME, "1.0", "Android KeyStore stand-in") {
    init {
      put("KeyStore.$NAME", Store::class.java.name)
      put("KeyGenerator.AES", Generator::class.java.name)
    }
  }

  class Store : KeyStoreSpi() {
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
    override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineSize() = keys.size
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
      keys[alias] = key as SecretKey
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
      throw UnsupportedOperationException()
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = null
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
      throw UnsupportedOperationException()
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
  }

  class Generator : KeyGeneratorSpi() {
    private lateinit var spec: KeyGenParameterSpec
    private var random = SecureRandom()

    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
      spec = params as KeyGenParameterSpec
      if (random != null) this.random = random
    }

    override fun engineInit(random: SecureRandom) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
    override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

    override fun engineGenerateKey(): SecretKey {
      val size = if (spec.keySize > 0) spec.keySize else 256
      val key = SecretKeySpec(ByteArray(size / 8).also(random::nextBytes), "AES")
      keys[spec.keystoreAlias] = key
      return key
    }
  }
}
