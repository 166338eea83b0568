/*
 * Creates the account status update tracker from two injected dependencies, the account status
 * service and a clock. Both are fetched from their `Provider`s on every `get()` and passed to the
 * module method. That method derives the received-status stream and constructs the tracker.
 */
package com.squareup.accountstatus

import com.squareup.util.Clock
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountStatusModule_Companion_ProvideRealAccountStatusUpdateTrackerFactory(
  private val serviceCacheProvider: Provider<PersistentAccountStatusService>,
  private val clockProvider: Provider<Clock>
) : Factory<RealAccountStatusUpdateTracker> {
  /**
   * `get()` itself does no caching: every call reaches the module method, which constructs a new
   * tracker.
   */
  override fun get(): RealAccountStatusUpdateTracker {
    return provideRealAccountStatusUpdateTracker(serviceCacheProvider.get(), clockProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      serviceCacheProvider: Provider<PersistentAccountStatusService>,
      clockProvider: Provider<Clock>
    ): AccountStatusModule_Companion_ProvideRealAccountStatusUpdateTrackerFactory =
        AccountStatusModule_Companion_ProvideRealAccountStatusUpdateTrackerFactory(serviceCacheProvider,
            clockProvider)

    /**
     * A null tracker from the module fails here with the message below, instead of surfacing later
     * as an NPE at an injection site.
     */
    @JvmStatic
    fun provideRealAccountStatusUpdateTracker(
      serviceCache: PersistentAccountStatusService,
      clock: Clock
    ): RealAccountStatusUpdateTracker =
        Preconditions.checkNotNull(
                AccountStatusModule.provideRealAccountStatusUpdateTracker(serviceCache, clock), "Cannot return null from a non-@Nullable @Provides method"
            )
  }
}
