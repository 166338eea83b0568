/*
 * Logs one analytics event for each change of internet state, with the network type and how long
 * the previous state lasted. The last state and the time it began persist between calls on the
 * same instance, and the durations are measured from them.
 */
package com.squareup.internet

import android.net.ConnectivityManager
import com.google.gson.annotations.SerializedName
import com.squareup.analytics.Analytics
import com.squareup.connectivity.InternetState
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.util.Clock
import com.squareup.util.provideNetworkConnectivity
import javax.inject.Inject

/**
 * Logs each change of the internet state with the kind of network the device is on and how long
 * the state before it lasted.
 */
@SingleIn(AppScope::class)
class RealInternetStatusMonitor @Inject constructor(
  private val connectivityManager: ConnectivityManager,
  private val analytics: Analytics,
  private val clock: Clock
) : InternetStatusMonitor {
  private var lastState: InternetState? = null
  private var lastChangeAt = 0L

  @Synchronized override fun onInternetStateChanged(state: InternetState) {
    // A repeated state returns before lastChangeAt moves, so the logged duration still runs from
    // the real change.
    if (state == lastState) return
    val now = clock.elapsedRealtime
    // The first call logs a null duration; later calls subtract, so ONLINE seen at 1000 ms and
    // then OFFLINE at 4000 ms logs 3000.
    analytics.logEvent(
        InternetStateChangedEvent(
            state = state,
            networkType = connectivityManager.provideNetworkConnectivity(),
            previousStateMs = if (lastState == null) null else now - lastChangeAt
        )
    )
    // These are updated only after logging, because the event reads the old values.
    lastState = state
    lastChangeAt = now
  }

  private class InternetStateChangedEvent(
    state: InternetState,
    @SerializedName("network_type") val networkType: String?,
    @SerializedName("previous_state_ms") val previousStateMs: Long?
  ) : EventStreamEvent(EventStream.Name.STATUS, "Internet: ${state.name}")
}
