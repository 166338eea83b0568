/*
 * Builds SendAppStartToAnalytics for Dagger: get resolves the Analytics and MainThread providers
 * on every call but hands the AppStart provider over unresolved, so the logger reads app start
 * data only when it logs.
 */
package com.squareup.perf

import com.squareup.analytics.Analytics
import com.squareup.thread.executor.MainThread
import dagger.internal.Factory
import javax.inject.Provider

class SendAppStartToAnalytics_Factory(
  private val appStartProvider: Provider<AppStart>,
  private val analyticsProvider: Provider<Analytics>,
  private val mainThreadProvider: Provider<MainThread>
) : Factory<SendAppStartToAnalytics> {
  override fun get(): SendAppStartToAnalytics =
      newInstance(appStartProvider, analyticsProvider.get(), mainThreadProvider.get())

  companion object {
    // Only stores the providers; none is resolved until get.
    @JvmStatic
    fun create(
      appStartProvider: Provider<AppStart>,
      analyticsProvider: Provider<Analytics>,
      mainThreadProvider: Provider<MainThread>
    ): SendAppStartToAnalytics_Factory =
        SendAppStartToAnalytics_Factory(appStartProvider, analyticsProvider, mainThreadProvider)

    // Receives resolved dependencies except AppStart, which stays a Provider.
    @JvmStatic
    fun newInstance(
      appStartProvider: Provider<AppStart>,
      analytics: Analytics,
      mainThread: MainThread
    ): SendAppStartToAnalytics =
        SendAppStartToAnalytics(appStartProvider, analytics, mainThread)
  }
}
