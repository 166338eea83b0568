package com.squareup.rootcontainer

import javax.inject.Inject

/** The configuration of an app without the refreshed UI. */
class NoopRootContainerConfiguration @Inject constructor() : RootContainerConfiguration {
  override val isAppRefreshEnabled: Boolean = false
  override val comparisonKey: String = "noop"
}
