package com.squareup.payment.offline

import javax.inject.Inject

/** The keys a payment taken offline is kept under: the server's, for its card and its bill, and the merchant's. */
class StoreAndForwardKeys @Inject internal constructor(
  private val queueBertPublicKeyManager: QueueBertPublicKeyManager,
  private val merchantKeyManager: MerchantKeyManager
) {
  /** Whether a payment taken now could be encrypted and stored to forward later. */
  fun canEncrypt(): Boolean = queueBertPublicKeyManager.getEncryptor() != null &&
      queueBertPublicKeyManager.getBillEncryptor() != null && merchantKeyManager.hasUserCredential()
}
