/*
 * Checks that a connectivity broadcast updates the monitor's internet state. The monitor runs
 * inside a root scope and reports to a recording status monitor. The active network is set to
 * disconnected Wi-Fi and a connectivity broadcast is sent. The looper is then idled so the
 * broadcast is delivered. The observable, the isConnected flag and the status monitor must each go
 * from CONNECTED to NOT_CONNECTED.
 */
package com.squareup.connectivity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.squareup.connectivity.InternetState.CONNECTED
import com.squareup.connectivity.InternetState.NOT_CONNECTED
import com.squareup.internet.InternetStatusMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import shadow.mortar.MortarScope

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class RealConnectivityMonitorTest {
  @Test fun connectivityBroadcastsChangeTheInternetState() {
    val application = RuntimeEnvironment.getApplication() as Application
    val connectivityManager =
      application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val told = mutableListOf<InternetState>()
    val monitor = RealConnectivityMonitor(
        application, connectivityManager,
        object : InternetStatusMonitor {
          override fun onInternetStateChanged(state: InternetState) {
            told += state
          }
        }
    )
    // The monitor is started by registering it in a root scope, and destroying the scope at the
    // end stops it.
    val scope = MortarScope.buildRootScope().build("root")
    scope.register(monitor)
    // Subscribing before the change captures the current value first; with nothing changed yet, it
    // is CONNECTED.
    val states = monitor.internetState().test()

    // Makes the active network a disconnected Wi-Fi network for the monitor to read.
    shadowOf(connectivityManager).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.DISCONNECTED
        )
    )
    application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    // Broadcasts are delivered on the main looper, so it must be idled before the state can
    // change.
    shadowOf(Looper.getMainLooper()).idle()

    states.assertValues(CONNECTED, NOT_CONNECTED)
    assertFalse(monitor.isConnected)
    // The status monitor receives the same two states in the same order as the observable.
    assertEquals(listOf(CONNECTED, NOT_CONNECTED), told)

    scope.destroy()
  }
}
