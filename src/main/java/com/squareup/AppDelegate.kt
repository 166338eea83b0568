package com.squareup

/** The app's start, as the rest of the app sees it. */
interface AppDelegate {
  /** The uptime at which the process started, in milliseconds. */
  fun getProcessStartupUptime(): Long
}
