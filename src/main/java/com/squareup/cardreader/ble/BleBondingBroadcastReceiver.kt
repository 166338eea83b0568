/*
 * Turns the system's bond-state broadcasts, which FILTER matches, into calls on registered
 * listeners: onReceive takes the device and its new bond state from the intent, wraps the device
 * as a WirelessConnection and hands both to each listener in turn.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.squareup.cardreader.WirelessConnection
import java.util.concurrent.CopyOnWriteArraySet

/** Tells its listeners when the system pairs with a device or drops its pairing. */
class BleBondingBroadcastReceiver : BroadcastReceiver() {
  fun interface Listener {
    /** [bondState] is one of BluetoothDevice's BOND_ states. */
    fun onBondStateChanged(wirelessConnection: WirelessConnection, bondState: Int)
  }

  private val listeners = CopyOnWriteArraySet<Listener>()

  fun addListener(listener: Listener) {
    listeners.add(listener)
  }

  fun removeListener(listener: Listener) {
    listeners.remove(listener)
  }

  override fun onReceive(context: Context, intent: Intent) {
    // A broadcast without a device reaches no listener; one without a bond state passes
    // BluetoothDevice.ERROR instead.
    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
    val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
    // Built once per broadcast and shared by all listeners.
    val connection = WirelessConnection.Factory.forBluetoothDevice(device)
    listeners.forEach { it.onBondStateChanged(connection, bondState) }
  }

  companion object {
    @JvmField val FILTER = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
  }
}
