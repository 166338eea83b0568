/*
 * Builds the ServerClock for Dagger from four providers: get() reads the account status service,
 * the clock, the remote logger and the thread enforcer in that order, then passes them to
 * provideServerClock, which calls CommonLoggedInModule.Companion and rejects null. The class holds
 * only the providers, so each get() makes a fresh module call, and any caching of the clock has to
 * happen outside this class.
 */
package com.squareup

import com.squareup.account.ServerClock
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.logging.RemoteLogger
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Clock
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CommonLoggedInModule_Companion_ProvideServerClockFactory(
  private val accountStatusServiceProvider: Provider<PersistentAccountStatusService>,
  private val clockProvider: Provider<Clock>,
  private val loggerProvider: Provider<RemoteLogger>,
  private val threadEnforcerProvider: Provider<ThreadEnforcer>
) : Factory<ServerClock> {
  public override fun `get`(): ServerClock =
      provideServerClock(accountStatusServiceProvider.get(), clockProvider.get(), loggerProvider.get(),
      threadEnforcerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      accountStatusServiceProvider: Provider<PersistentAccountStatusService>,
      clockProvider: Provider<Clock>,
      loggerProvider: Provider<RemoteLogger>,
      threadEnforcerProvider: Provider<ThreadEnforcer>
    ): CommonLoggedInModule_Companion_ProvideServerClockFactory =
        CommonLoggedInModule_Companion_ProvideServerClockFactory(accountStatusServiceProvider, clockProvider,
        loggerProvider, threadEnforcerProvider)

    // A null from the module call throws NullPointerException with the message below instead of
    // returning.
    @JvmStatic
    public fun provideServerClock(
      accountStatusService: PersistentAccountStatusService,
      clock: Clock,
      logger: RemoteLogger,
      threadEnforcer: ThreadEnforcer
    ): ServerClock = Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideServerClock(accountStatusService,
        clock, logger, threadEnforcer), "Cannot return null from a non-@Nullable @Provides method")
  }
}
