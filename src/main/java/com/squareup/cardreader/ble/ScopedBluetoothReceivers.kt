/*
 * Ties three Bluetooth broadcast receivers to a Mortar scope: each one is registered with the
 * application when the scope is entered and unregistered when it is exited. The bonding and status
 * receivers take their filters from their own classes; the discovery receiver gets a filter built
 * here.
 */
package com.squareup.cardreader.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** Keeps the legacy readers' Bluetooth receivers registered while the app scope lives. */
class ScopedBluetoothReceivers(
  private val application: Application,
  private val bleBondingBroadcastReceiver: BleBondingBroadcastReceiver,
  private val bluetoothDiscoveryBroadcastReceiver: BluetoothDiscoveryBroadcastReceiver,
  private val bluetoothStatusReceiver: BluetoothStatusReceiver
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    application.registerReceiver(bleBondingBroadcastReceiver, BleBondingBroadcastReceiver.FILTER)
    application.registerReceiver(
      bluetoothDiscoveryBroadcastReceiver,
      IntentFilter().apply {
        // These three actions are the only ones that BluetoothDiscoveryBroadcastReceiver acts on.
        addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        addAction(BluetoothDevice.ACTION_FOUND)
      }
    )
    application.registerReceiver(bluetoothStatusReceiver, BluetoothStatusReceiver.FILTER)
  }

  override fun onExitScope() {
    application.unregisterReceiver(bleBondingBroadcastReceiver)
    application.unregisterReceiver(bluetoothDiscoveryBroadcastReceiver)
    application.unregisterReceiver(bluetoothStatusReceiver)
  }
}
