package com.squareup.connectivity

import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.internet.InternetStatusMonitor
import com.squareup.internet.RealInternetStatusMonitor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

/**
 * A module that aliases the app real world connectivity monitoring implementation, for release build type.
 */
@Module
internal abstract class ConnectivityReleaseModule {
  /**
   * In release builds these bindings point the interfaces at the real monitors.
   */
  @Binds
  abstract fun bindRealInternetStatusMonitor(
    realInternetStatusMonitor: RealInternetStatusMonitor,
  ): InternetStatusMonitor

  @Binds
  abstract fun bindRealConnectivityMonitor(
    realConnectivityMonitor: RealConnectivityMonitor,
  ): ConnectivityMonitor

  /** Registers [RealConnectivityMonitor] as a [Scoped] in the app scope. */
  @Binds
  @ForScope(AppScope::class)
  @IntoSet
  abstract fun bindRealConnectivityMonitorToAppScoped(
    realConnectivityMonitor: RealConnectivityMonitor,
  ): Scoped
}
