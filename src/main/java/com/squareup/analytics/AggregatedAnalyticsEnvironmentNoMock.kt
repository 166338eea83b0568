/*
 * Reuses the aggregated forwarding but is injected with the @RealCdp-qualified CdpAnalyticsFactory
 * instead of the default binding.
 */
package com.squareup.analytics

import com.squareup.cdphelper.CdpAnalyticsFactory
import com.squareup.cdphelper.RealCdp
import javax.inject.Inject

class AggregatedAnalyticsEnvironmentNoMock @Inject constructor(
  private val esAnalytics: Analytics,
  @RealCdp private val cdp: CdpAnalyticsFactory
) : AggregatedAnalyticsEnvironment(esAnalytics, cdp)
