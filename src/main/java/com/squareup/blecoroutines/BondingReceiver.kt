package com.squareup.blecoroutines

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED
import android.bluetooth.BluetoothDevice.EXTRA_BOND_STATE
import android.bluetooth.BluetoothDevice.EXTRA_DEVICE
import android.bluetooth.BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CompletableDeferred
import java.io.Closeable

/**
 * A BroadcastReceiver that listens to bonding results for a specific [macAddress]. Closing the
 * receiver (call [close]) will unregisterReceiver from the
 * [BluetoothDevice.ACTION_BOND_STATE_CHANGED] broadcasts.
 *
 * Whenever a bonding result is received, [deferredBondingResult] will be completed with a [BondResult].
 *
 * Usage example:
 * ```
 * val deferred = CompletableDeferred<BondResult>()
 * BondingReceiver(deferred, context, macAddress).use { receiver ->
 *   receiver.register()
 *   device.createBond() // initiate bonding
 *   deferred.await() // listen for results
 * }
 * ```
 */
internal class BondingReceiver(
  private val deferredBondingResult: CompletableDeferred<BondResult>,
  private val context: Context,
  private val macAddress: String
) : BroadcastReceiver(), Closeable {
  /**
   * Register to receive broadcasts.
   */
  fun register() {
    context.registerReceiver(
        this,
        IntentFilter(ACTION_BOND_STATE_CHANGED)
    )
  }

  override fun onReceive(
    context: Context?,
    intent: Intent?
  ) {
    if (intent == null) return

    val device = intent.getParcelableExtra<BluetoothDevice>(EXTRA_DEVICE)
    // The filter matches bond changes for every device, so keep only those for macAddress. A
    // missing device is dropped.
    if (device?.address != macAddress) return

    // Missing extras default to BluetoothDevice.ERROR.
    val previousState = intent.getIntExtra(EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)
    val newState = intent.getIntExtra(EXTRA_BOND_STATE, BluetoothDevice.ERROR)
    val reason = intent.getIntExtra("android.bluetooth.device.extra.REASON", BluetoothDevice.ERROR)

    // Only a final state completes the deferred. Only the first one counts, because later complete
    // calls return false.
    if (newState == BluetoothDevice.BOND_BONDING) return // intermediate state, ignore

    deferredBondingResult.complete(
        BondResult(
            previousState = previousState,
            newState = newState,
            reason = reason
        )
    )
  }

  override fun close() {
    // If register was never called, unregisterReceiver throws IllegalArgumentException.
    context.unregisterReceiver(this)
  }
}
