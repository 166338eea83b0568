/*
 * Tracks whether Bluetooth is on as a replaying stream of booleans. initialize seeds it from the
 * current state, then registers for state-change broadcasts that update it until destroy
 * unregisters.
 */
package com.squareup.btscan

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.cardreader.BluetoothUtils
import io.reactivex.Observable
import shadow.timber.log.Timber

class BluetoothStatusReceiver(
  private val bluetoothUtils: BluetoothUtils
) : BroadcastReceiver(), BluetoothStatusStream {

  /**
   * A behavior relay replays the latest value, so late subscribers get the current state at once;
   * before initialize it emits nothing.
   */
  private val _isEnabled: BehaviorRelay<Boolean> = BehaviorRelay.create()
  override fun isEnabled(): Observable<Boolean> = _isEnabled

  /**
   * Set the initial state from the bluetooth adapter and register for bluetooth state changes.
   */
  fun initialize(context: Context) {
    _isEnabled.accept(bluetoothUtils.isEnabled())

    context.registerReceiver(
        this,
        IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
    )
  }

  fun destroy(context: Context) {
    context.unregisterReceiver(this)
  }

  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    // A missing extra yields -1, which matches no branch below and leaves the value unchanged.
    val btState = intent.getIntExtra(
        BluetoothAdapter.EXTRA_STATE,
        -1
    )
    Timber.tag("BluetoothStatusReceiver")
        .d("Received bluetooth state: %s", btState)
    // STATE_TURNING_ON is not handled, so the stream stays false until STATE_ON arrives, while
    // turning off reports false at once.
    when (btState) {
      BluetoothAdapter.STATE_ON -> _isEnabled.accept(true)
      BluetoothAdapter.STATE_TURNING_OFF -> _isEnabled.accept(false)
      BluetoothAdapter.STATE_OFF -> _isEnabled.accept(false)
    }
  }
}
