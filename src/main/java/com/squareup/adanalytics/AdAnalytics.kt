package com.squareup.adanalytics

import javax.inject.Inject

/** Reports the seller's milestones to the ad networks that brought them. */
interface AdAnalytics {
  /** For apps that report to no ad network. */
  class NoAdAnalytics @Inject constructor() : AdAnalytics
}
