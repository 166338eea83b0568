/*
 * Builds and caches JWE encryptors from two server-provided keys: a short-lived one behind
 * getEncryptor and a long-lived one behind getBillEncryptor. Each get first pulls the latest keys
 * from StoreAndForwardKeyProvider and replaces a slot's parsed key when its key ID changes. It
 * then returns the cached encryptor if it is unexpired, or else builds one from an unexpired key.
 * Storing a new key schedules a main-thread re-check at its expiry, which is cancelled on scope
 * exit. After clearKeys, every get returns null.
 */
package com.squareup.payment.offline

import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.encryption.JweEncryptor
import com.squareup.logging.RemoteLog
import com.squareup.payment.OfflineModeMonitor
import com.squareup.settings.QueueBertStoreAndForwardKey
import com.squareup.settings.StoreAndForwardKeyProvider
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import com.squareup.util.Times
import dagger.Lazy
import java.security.cert.CertificateException
import java.text.ParseException
import javax.inject.Inject
import okio.ByteString.Companion.decodeBase64
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.mortar.MortarScope
import shadow.timber.log.Timber

/**
 * Keeps the encryptors for Store and Forward (offline-mode) payments around and takes care of
 * re-building them if needed.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
open class RealQueueBertPublicKeyManager @Inject constructor(
  private val storeAndForwardKeyProvider: StoreAndForwardKeyProvider,
  private val analytics: StoreAndForwardAnalytics,
  private val mainThread: MainThread,
  offlineModeMonitorLazy: Lazy<OfflineModeMonitor>,
  private val clock: Clock
) : QueueBertPublicKeyManager {
  /**
   * Mutable slot pairing a parsed key with the encryptor built from it; a null encryptor means the
   * next get must rebuild it from publicKey.
   */
  class EncryptorInfo {
    var publicKey: ParsedStoreAndForwardKey? = null
    var encryptor: JweEncryptor<ParsedStoreAndForwardKey>? = null
  }

  /**
   * Posted by setEncryptionKey to run at key expiry; OfflineModeMonitor is fetched from the Lazy
   * only when the task runs.
   */
  private val checkEncryptor = Runnable {
    offlineModeMonitorLazy.get().checkEncryptor()
  }

  /**
   * Slot for the key from provideStoreAndForwardKey; only clearKeys sets it to null.
   */
  private var shortLivedEncryptor: EncryptorInfo? = EncryptorInfo()

  private var longLivedEncryptor: EncryptorInfo? = EncryptorInfo()

  override fun onEnterScope(scope: MortarScope) {
    // Do nothing
  }

  override fun onExitScope() {
    mainThread.cancel(checkEncryptor)
  }

  @Synchronized override fun getEncryptor(): JweEncryptor<ParsedStoreAndForwardKey>? =
    getEncryptor(shortLivedEncryptor)

  @Synchronized override fun getBillEncryptor(): JweEncryptor<ParsedStoreAndForwardKey>? =
    getEncryptor(longLivedEncryptor)

  @Synchronized private fun getEncryptor(info: EncryptorInfo?): JweEncryptor<ParsedStoreAndForwardKey>? {
    // Pick up the latest keys every time an encryptor is needed.
    updateEncryptionKeys()

    // A null slot only comes from clearKeys, and nothing assigns a new slot afterwards.
    if (info == null) {
      analytics.logNoEncryptor()
      return null
    }

    // Comparing to false also rejects a null encryptor, so only a present, unexpired one is
    // reused.
    if (info.encryptor?.isExpired == false) {
      return info.encryptor
    }

    // Dropping the expired encryptor first means a failed rebuild returns null rather than the
    // stale encryptor.
    info.encryptor = null

    // A null key also takes the else branch, so a slot that never received a valid key logs an
    // invalid key on every get.
    if (info.publicKey?.isExpired == false) {
      try {
        info.encryptor = JweEncryptor(info.publicKey!!, ParsedStoreAndForwardKey.ADAPTER)
      } catch (e: CertificateException) {
        RemoteLog.w(e, "Bad QueueBert public key certificate")
        analytics.logBadCertificate()
      }
    } else {
      Timber.tag("RealQueueBertPublicKeyManager").d("Invalid or expired QueueBert public key")
      analytics.logInvalidKey()
    }

    // Reached with null when the key is missing or expired or its certificate fails, so each such
    // get logs the cause and the missing encryptor.
    if (info.encryptor == null) {
      analytics.logNoEncryptor()
    }

    return info.encryptor
  }

  @Synchronized override fun clearKeys() {
    // With null slots, later updates still parse keys and schedule re-checks but store nothing.
    shortLivedEncryptor = null
    longLivedEncryptor = null
  }

  private fun updateEncryptionKeys() {
    updateKey(storeAndForwardKeyProvider.provideStoreAndForwardKey(), shortLivedEncryptor)
    updateKey(storeAndForwardKeyProvider.provideStoreAndForwardBillKey(), longLivedEncryptor)
  }

  private fun updateKey(storeAndForwardKey: QueueBertStoreAndForwardKey?, encryptorInfo: EncryptorInfo?) {
    if (storeAndForwardKey != null) {
      setEncryptionKey(encryptorInfo, storeAndForwardKey)
    } else {
      // A null key from the provider leaves the slot unchanged.
      analytics.logBadAccountStatus()
    }
  }

  @Synchronized private fun setEncryptionKey(
    info: EncryptorInfo?,
    storeAndForwardKey: QueueBertStoreAndForwardKey
  ) {
    // A key missing any of these fields is rejected, and the slot keeps its current key.
    if (storeAndForwardKey.bletchley_key_id.isNullOrBlank()
        || storeAndForwardKey.expiration.isNullOrBlank()
        || storeAndForwardKey.raw_certificate.isNullOrBlank()
    ) {
      RemoteLog.w(NullPointerException("Invalid public key $storeAndForwardKey"))
      analytics.logInvalidKey()
      return
    }

    // A matching ID skips re-parsing, so the slot keeps its encryptor even if other fields of the
    // key changed.
    if (info?.publicKey?.bletchleyKeyId == storeAndForwardKey.bletchley_key_id) {
      // The active key hasn't been updated, so just reuse whatever we have
      return
    }

    val keyExpirationMs: Long
    try {
      keyExpirationMs = Times.parseIso8601Date(storeAndForwardKey.expiration).time
    } catch (ex: ParseException) {
      RemoteLog.w(ex, "Bad public key expiration date: ${storeAndForwardKey.expiration}")
      analytics.logInvalidKeyExpiration()
      // If the expiration date is invalid, we can't trust the key.  We'll try again later.
      return
    }

    // decodeBase64 returns null for input that is not valid Base64, which rejects the key.
    val rawCertificate = storeAndForwardKey.raw_certificate?.decodeBase64()
    if (rawCertificate == null) {
      RemoteLog.w(
          IllegalArgumentException("Cannot decode raw certificate: ${storeAndForwardKey.raw_certificate}")
      )
      analytics.logInvalidKey()
      return
    }

    info?.publicKey = ParsedStoreAndForwardKey(
        clock,
        storeAndForwardKey.bletchley_key_id,
        rawCertificate.toByteArray(),
        keyExpirationMs
    )
    // The next get builds a fresh encryptor from the new key.
    info?.encryptor = null

    // Re-check the encryptor once the new key expires.
    val expirationDelay = keyExpirationMs - clock.currentTimeMillis
    mainThread.executeDelayed(checkEncryptor, expirationDelay)
  }
}
