/*
 * Dagger module contributed to the app scope that binds plain AnalyticsEnvironment to the
 * aggregated forwarder, and the @RealCdp-qualified AnalyticsEnvironment to the variant built with
 * the @RealCdp CDP factory.
 */
package com.squareup.analytics

import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.cdphelper.RealCdp
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
abstract class AnalyticsModule {
  @Binds
  abstract fun provideAnalyticsEnvironment(
    analyticsEnvironment: AggregatedAnalyticsEnvironment
  ): AnalyticsEnvironment

  @Binds
  @RealCdp
  abstract fun provideAnalyticsEnvironmentNoMock(
    analyticsEnvironment: AggregatedAnalyticsEnvironmentNoMock
  ): AnalyticsEnvironment
}
