/*
 * Provides the full `AccountStatusResponse`. It fetches the service on each `get()` and returns
 * whatever `status` the service holds at that moment. Because nothing is cached, later calls can
 * return a different response after the service's status changes.
 */
package com.squareup.accountstatus

import com.squareup.server.account.status.AccountStatusResponse
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountStatusModule_Companion_ProvideStatusFactory(
  private val serviceCacheProvider: Provider<PersistentAccountStatusService>
) : Factory<AccountStatusResponse> {
  override fun get(): AccountStatusResponse {
    return provideStatus(serviceCacheProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCacheProvider: Provider<PersistentAccountStatusService>):
        AccountStatusModule_Companion_ProvideStatusFactory =
            AccountStatusModule_Companion_ProvideStatusFactory(serviceCacheProvider)

    /**
     * Wraps the module call in `checkNotNull`, since this binding is declared non-null, unlike the
     * user id and token bindings.
     */
    @JvmStatic
    fun provideStatus(serviceCache: PersistentAccountStatusService): AccountStatusResponse =
        Preconditions.checkNotNull(
                AccountStatusModule.provideStatus(serviceCache), "Cannot return null from a non-@Nullable @Provides method"
            )
  }
}
