/*
 * Reports store-and-forward as enabled only when the current account status preferences say so.
 */
package com.squareup.payment

import com.squareup.dagger.AppScope
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject
import javax.inject.Provider
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class AccountStatusStoreAndForwardEnabledSetting @Inject constructor(
  private val statusProvider: Provider<AccountStatusResponse?>
) : StoreAndForwardEnabledSetting {
  /**
   * A missing response, missing preferences or null flag all yield false.
   */
  override fun enabled(): Boolean =
      statusProvider.get()?.preferences?.store_and_forward_enabled ?: false
}
