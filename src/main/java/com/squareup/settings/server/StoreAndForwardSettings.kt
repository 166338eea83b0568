package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.protos.common.Money
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.server.account.status.StoreAndForwardKey
import com.squareup.server.account.status.StoreAndForwardUserCredential
import java.util.concurrent.TimeUnit

/** Offline payments: taken without a connection and sent once one is back. */
class StoreAndForwardSettings(
  private val isEnabled: Boolean,
  /** The largest offline payment; null when the merchant set none. */
  val singleTransactionLimit: Money?,
  private val paymentExpirationSeconds: Int?,
  private val accountStatusProvider: AccountStatusProvider,
  val storeAndForwardKey: StoreAndForwardKey?,
  val storeAndForwardBillKey: StoreAndForwardKey?,
  val storeAndForwardUserCredential: StoreAndForwardUserCredential?
) {
  /** Whether offline payments are on; setting it saves the merchant's choice. */
  var enabled: Boolean
    get() = isEnabled
    set(value) {
      accountStatusProvider.maybeUpdatePreferences(
        PreferencesRequest.Builder().store_and_forward_enabled(value).build()
      )
    }

  val isStoreAndForwardEnabled: Boolean get() = isEnabled

  /** How long an offline payment may wait to be sent, in whole hours; 0 when the status says nothing. */
  val paymentExpirationHours: Int
    get() = paymentExpirationSeconds?.let { TimeUnit.SECONDS.toHours(it.toLong()).toInt() } ?: 0
}
