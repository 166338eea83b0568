/*
 * Forwards Bluetooth bond-state, device-found and discovery-finished broadcasts to Rx subscribers
 * while its Mortar scope is alive. Entering the scope registers with the application context,
 * onReceive pushes each raw intent into a relay, and exiting the scope unregisters.
 */
package com.squareup.btscan

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Monitors bluetooth broadcasts.
 */
@SingleIn(AppScope::class)
class BluetoothBroadcastReceiver @Inject constructor(
  private val application: Application
) : BroadcastReceiver(), Scoped, BluetoothEventsStream {

  /**
   * A publish relay keeps no history, so subscribers see only intents that arrive after they
   * subscribe.
   */
  private val bluetoothBroadcastEvents = PublishRelay.create<Intent>()
  override fun events(): Observable<Intent> = bluetoothBroadcastEvents.hide()

  override fun onEnterScope(scope: MortarScope) {
    val filter = IntentFilter().apply {
      addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
      addAction(BluetoothDevice.ACTION_FOUND)
      addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
    }

    application.registerReceiver(this, filter)
  }

  override fun onExitScope() {
    // Android throws when unregistering a receiver that is not registered, so this relies on
    // onEnterScope having run first.
    application.unregisterReceiver(this)
  }

  override fun onReceive(context: Context, intent: Intent) {
    bluetoothBroadcastEvents.accept(intent)
  }
}
