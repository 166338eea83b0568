package com.squareup.container

/** A key with a name for analytics and the navigation logs. */
interface AnalyticsName {
  val loggedAnalyticsName: String
}
