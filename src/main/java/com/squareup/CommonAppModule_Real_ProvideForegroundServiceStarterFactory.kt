/*
 * Assembles a ForegroundServiceStarter from seven dependencies. Each is held as a Provider, and
 * get resolves them all and forwards them in one call to the static
 * provideForegroundServiceStarter. That helper delegates to CommonAppModule.Real and throws if the
 * result is null, so callers never receive a null starter.
 */
package com.squareup

import android.app.Application
import com.squareup.foregroundservice.ForegroundServiceStarter
import com.squareup.notification.NotificationWrapper
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Every field is a Provider, so resolving a dependency waits until get runs. The interval value is
 * fetched boxed, then unboxed to Long when passed on.
 */
public class CommonAppModule_Real_ProvideForegroundServiceStarterFactory(
  private val application: Provider<Application>,
  private val res: Provider<Res>,
  private val notificationWrapper: Provider<NotificationWrapper>,
  private val mainThread: Provider<MainThread>,
  private val threadEnforcer: Provider<ThreadEnforcer>,
  private val interval: Provider<Long>,
  private val clock: Provider<Clock>,
) : Factory<ForegroundServiceStarter> {

  override fun get(): ForegroundServiceStarter {
    // All seven Provider values are resolved on each call. The argument order matches the helper's
    // parameter list, and because the seven types all differ, a swapped argument fails to compile.
    return provideForegroundServiceStarter(application.get(), res.get(), notificationWrapper.get(),
        mainThread.get(), threadEnforcer.get(), interval.get(), clock.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      application: Provider<Application>,
      res: Provider<Res>,
      notificationWrapper: Provider<NotificationWrapper>,
      mainThread: Provider<MainThread>,
      threadEnforcer: Provider<ThreadEnforcer>,
      interval: Provider<Long>,
      clock: Provider<Clock>,
    ): CommonAppModule_Real_ProvideForegroundServiceStarterFactory =
        CommonAppModule_Real_ProvideForegroundServiceStarterFactory(application, res,
        notificationWrapper, mainThread, threadEnforcer, interval, clock)

    /**
     * Lets callers with ready-made instances skip the Providers while keeping the same null check.
     */
    @JvmStatic
    public fun provideForegroundServiceStarter(
      application: Application,
      res: Res,
      notificationWrapper: NotificationWrapper,
      mainThread: MainThread,
      threadEnforcer: ThreadEnforcer,
      interval: Long,
      clock: Clock,
    ): ForegroundServiceStarter = Preconditions.checkNotNull(CommonAppModule.Real.provideForegroundServiceStarter(application,
        res, notificationWrapper, mainThread, threadEnforcer, interval, clock), "Cannot return null from a non-@Nullable @Provides method")
  }
}
