/*
 * Dagger module that binds EstimatesGateway to NoEstimatesGateway and TimelineCtaEnabled to
 * NoEstimatesTimelineCtaEnabled. Any component that installs it injects those no-estimates
 * implementations wherever the two interfaces are requested.
 */
package com.squareup.invoices

import com.squareup.TimelineCtaEnabled
import com.squareup.invoices.timeline.EstimatesGateway
import com.squareup.invoices.timeline.NoEstimatesGateway
import com.squareup.invoices.timeline.NoEstimatesTimelineCtaEnabled
import dagger.Binds
import dagger.Module

@Module
abstract class NoEstimatesModule {
  @Binds
  abstract fun provideEstimatesGateway(
    gateway: NoEstimatesGateway
  ): EstimatesGateway

  @Binds
  abstract fun provideTimelineCtaEnabled(
    noEstimatesTimelineCtaEnabled: NoEstimatesTimelineCtaEnabled
  ): TimelineCtaEnabled
}
