package com.squareup.log

/** The feature flags to list in crash reports. */
interface FeatureFlagsForLogs {
  /** Each flag's name and whether it is on. */
  fun getFlags(): Map<String, Boolean>
}
