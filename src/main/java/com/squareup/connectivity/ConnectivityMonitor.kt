package com.squareup.connectivity

import io.reactivex.Observable

/** Watches whether the device can reach the internet. */
interface ConnectivityMonitor {
  /** The current state, then each change. */
  fun internetState(): Observable<InternetState>

  val currentInternetState: InternetState

  val isConnected: Boolean
}
