/*
 * Fans each AnalyticsEnvironment call out to two sinks, the injected Analytics and the
 * CdpAnalyticsFactory, so callers set user, location and advertising data once. Each override
 * forwards the same arguments unchanged, and the class is open so a subclass can receive a
 * differently qualified CDP factory.
 */
package com.squareup.analytics

import android.location.Location
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.cdphelper.CdpAnalyticsFactory
import javax.inject.Inject

open class AggregatedAnalyticsEnvironment @Inject constructor(
  private val esAnalytics: Analytics,
  private val cdp: CdpAnalyticsFactory
) : AnalyticsEnvironment {

  /**
   * Unlike the other forwards, activity start reaches the CDP factory before the event-stream
   * analytics.
   */
  override fun onActivityStart() {
    cdp.onActivityStart()
    esAnalytics.onActivityStart()
  }

  override fun setUser(
    token: String,
    merchantToken: String,
    accountCountry: String?
  ) {
    esAnalytics.setUser(token, merchantToken, accountCountry)
    cdp.setUser(token, merchantToken, accountCountry)
  }

  override fun setAnonymizedUserToken(anonymizedUserToken: String) {
    esAnalytics.setAnonymizedUserToken(anonymizedUserToken)
    cdp.setAnonymizedUserToken(anonymizedUserToken)
  }

  override fun clearUser() {
    esAnalytics.clearUser()
    cdp.clearUser()
  }

  override fun setLocation(location: Location?) {
    esAnalytics.setLocation(location)
    cdp.setLocation(location)
  }

  override fun setAdvertisingId(id: String?) {
    esAnalytics.setAdvertisingId(id)
    cdp.setAdvertisingId(id)
  }
}
