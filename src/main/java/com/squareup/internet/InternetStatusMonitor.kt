package com.squareup.internet

import com.squareup.connectivity.InternetState

/** Keeps track of the device's internet status as the connectivity monitor tells it. */
interface InternetStatusMonitor {
  /** Told each time the device's internet state changes, and of the first state seen. */
  fun onInternetStateChanged(state: InternetState)
}
