/*
 * Publishes the public RSA key of the queue encryptor as PublicRsaKeyInfo, checked again each time
 * account settings become available. Each settings emission asks QueueBertPublicKeyManager for its
 * encryptor. Emissions with no encryptor are dropped, and an emission equal to the previous one is
 * suppressed.
 */
package com.squareup.payment.settings

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.offline.QueueBertPublicKeyManager
import com.squareup.settings.PublicRsaKeyInfo
import com.squareup.settings.PublicRsaKeyProvider
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * One shared instance per logged-in scope, bound there as the PublicRsaKeyProvider.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class QueueBertPublicRsaKeyProvider @Inject constructor(
  private val accountStatusProvider: AccountStatusSettings,
  private val queueBertPublicKeyManager: QueueBertPublicKeyManager
) : PublicRsaKeyProvider {
  override fun publicRsaKey(): Observable<PublicRsaKeyInfo> =
    accountStatusProvider.settingsAvailable()
        .mapNotNull {
          queueBertPublicKeyManager.getEncryptor()?.let {
            // Modulus and exponent come from BigInteger.toByteArray, which is big-endian two's
            // complement and can carry a leading zero byte.
            PublicRsaKeyInfo(
                it.publicKey.modulus.toByteArray(),
                it.publicKey.publicExponent.toByteArray(),
                it.keyId
            )
          }
        }
        .distinctUntilChanged()
}
