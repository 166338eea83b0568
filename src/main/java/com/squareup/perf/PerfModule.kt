/*
 * Dagger module for the app scope that binds TouchMetrics to one app-scoped RealTouchMetrics. It
 * adds both that instance and SendAppStartToAnalytics to the app scope's set of Scoped objects.
 * SendAppStartToAnalytics is also added to the CrashAdditionalLogger set. Perfs is supplied as its
 * single object, and AppStart is read from it.
 */
package com.squareup.perf

import com.squareup.crash.CrashAdditionalLogger
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

@Module
@ContributesTo(AppScope::class)
abstract class PerfModule {
  @Binds abstract fun bindTouchMetrics(real: RealTouchMetrics): TouchMetrics

  @ForScope(AppScope::class)
  @Binds @IntoSet abstract fun bindSendColdStartToAnalyticsToAppScope(sender: SendAppStartToAnalytics): Scoped

  @Binds @IntoSet abstract fun bindAppStartCrashAdditionalLogger(sender: SendAppStartToAnalytics): CrashAdditionalLogger

  companion object {
    @SingleIn(AppScope::class)
    @Provides fun provideRealTouchMetrics(): RealTouchMetrics = RealTouchMetrics()

    @Provides @IntoSet @ForScope(AppScope::class)
    fun installRealTouchMetrics(scoped: RealTouchMetrics): Scoped =
        object : Scoped {
          override fun onEnterScope(scope: MortarScope) {
            scoped.install()
          }

          override fun onExitScope() {
            scoped.uninstall()
          }
        }

    @Provides fun providePerfs(): Perfs = Perfs
    @Provides fun provideAppStart(perfs: Perfs): AppStart = perfs.appStart
  }
}
