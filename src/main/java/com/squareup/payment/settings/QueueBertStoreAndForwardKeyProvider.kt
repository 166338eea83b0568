/*
 * Turns the store-and-forward keys in the current account settings into
 * QueueBertStoreAndForwardKey values, one for payments and one for bills. Both methods read
 * settings on every call and follow the same rule. A missing key, or a key without a
 * bletchley_key_id, gives null. Otherwise the id, expiration and raw certificate are passed
 * across.
 */
package com.squareup.payment.settings

import com.squareup.dagger.LoggedInScope
import com.squareup.settings.QueueBertStoreAndForwardKey
import com.squareup.settings.StoreAndForwardKeyProvider
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound to StoreAndForwardKeyProvider in the logged-in scope, with no SingleIn scoping of its own.
 */
@ContributesBinding(LoggedInScope::class)
class QueueBertStoreAndForwardKeyProvider @Inject constructor(
  private val settings: AccountStatusSettings
) : StoreAndForwardKeyProvider {
  override fun provideStoreAndForwardKey(): QueueBertStoreAndForwardKey? {
    return settings.storeAndForwardSettings.storeAndForwardKey
        ?.let { storeAndForwardKey ->
          storeAndForwardKey.bletchley_key_id?.let {
            // Only the key id is checked for null; expiration and certificate are passed through
            // unchecked.
            QueueBertStoreAndForwardKey(
                it,
                storeAndForwardKey.expiration,
                storeAndForwardKey.raw_certificate
            )
          }
        }
  }

  /**
   * Same mapping as provideStoreAndForwardKey, applied to the bill key field.
   */
  override fun provideStoreAndForwardBillKey(): QueueBertStoreAndForwardKey? {
    return settings.storeAndForwardSettings.storeAndForwardBillKey
        ?.let { storeAndForwardKey ->
          storeAndForwardKey.bletchley_key_id?.let {
            QueueBertStoreAndForwardKey(
                it,
                storeAndForwardKey.expiration,
                storeAndForwardKey.raw_certificate
            )
          }
        }
  }
}
