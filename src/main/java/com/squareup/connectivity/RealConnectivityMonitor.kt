/*
 * Keeps the latest internet state in a behavior relay. update reads the active network, and only
 * on a change does it store the new state and notify the status monitor. onEnterScope takes a
 * first reading and registers for connectivity broadcasts, each of which runs update, until
 * onExitScope unregisters. The observable and currentInternetState read the relay and fall back to
 * a direct reading before the first update.
 */
package com.squareup.connectivity

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.connectivity.InternetState.CONNECTED
import com.squareup.connectivity.InternetState.NOT_CONNECTED
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.internet.InternetStatusMonitor
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Watches the device's connectivity through Android's [ConnectivityManager]: while its scope
 * lives it listens for connectivity broadcasts and reads whether the active network is connected,
 * telling each change to the [InternetStatusMonitor].
 */
@Suppress("DEPRECATION")
@SingleIn(AppScope::class)
class RealConnectivityMonitor @Inject constructor(
  private val application: Application,
  private val connectivityManager: ConnectivityManager,
  private val internetStatusMonitor: InternetStatusMonitor
) : ConnectivityMonitor, Scoped {

  /**
   * Starts empty, so hasValue is false until the first update stores a state.
   */
  private val states = BehaviorRelay.create<InternetState>()

  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(
      context: Context,
      intent: Intent
    ) {
      update()
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    update()
    application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
  }

  override fun onExitScope() {
    application.unregisterReceiver(receiver)
  }

  override fun internetState(): Observable<InternetState> =
    Observable.defer {
      // A subscriber that arrives before onEnterScope still gets a value: if the relay is empty, a
      // reading is taken first. The relay then replays its latest state and every later change.
      if (!states.hasValue()) update()
      states
    }.distinctUntilChanged()

  /**
   * Before any update this reads the network directly without storing the result, so each such
   * read queries the ConnectivityManager again.
   */
  override val currentInternetState: InternetState
    get() = states.value ?: readState()

  override val isConnected: Boolean
    get() = currentInternetState == CONNECTED

  @Synchronized private fun update() {
    val state = readState()
    if (states.value != state) {
      states.accept(state)
      internetStatusMonitor.onInternetStateChanged(state)
    }
  }

  /**
   * A missing active network reads as NOT_CONNECTED, since null is not equal to true.
   */
  private fun readState(): InternetState =
    if (connectivityManager.activeNetworkInfo?.isConnected == true) CONNECTED else NOT_CONNECTED
}
