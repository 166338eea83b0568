package com.squareup.settings

/**
 * The server's current public keys for payments taken offline: one for the card data, one for the
 * bills. Null when the account status has none.
 */
interface StoreAndForwardKeyProvider {
  fun provideStoreAndForwardKey(): QueueBertStoreAndForwardKey?

  fun provideStoreAndForwardBillKey(): QueueBertStoreAndForwardKey?
}
