package com.squareup.rootcontainer

/** How the app's root container is set up. */
interface RootContainerConfiguration {
  /** True when the refreshed single-scope UI is on. */
  val isAppRefreshEnabled: Boolean

  /**
   * Names this configuration; a container saved under one key is not restored under another.
   */
  val comparisonKey: String
}
