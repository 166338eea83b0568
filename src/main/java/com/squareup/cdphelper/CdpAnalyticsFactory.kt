package com.squareup.cdphelper

import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.cdp.CdpClient
import com.squareup.cdp.CdpEnvironment

/** Creates instances of [CdpClient] for this app. */
interface CdpAnalyticsFactory : AnalyticsEnvironment {

  /** The current user or "subject" of the events, to include in all events. */
  var subject: CdpSubject

  /** Used to set "production" or "staging" flag on events, to include in all events. */
  var environment: CdpEnvironment

  /**
   * Create a [CdpClient] with [apiKey].
   */
  fun createClient(
    apiKey: String
  ): CdpClient

  /**
   * Create a [CdpClient] which uses the [prodApiKey] in production flavors, and the [stagingApiKey]
   * in non-production flavors.
   */
  fun createClient(
    prodApiKey: String,
    stagingApiKey: String
  ): CdpClient

  /** Shut down all clients created by this factory and clear any other state. */
  fun shutdown()
}
