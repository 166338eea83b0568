/*
 * Turns the adapter's state-change broadcasts into calls on registered listeners, and reports
 * whether Bluetooth is on right now through BluetoothUtils. onReceive reads the new state from the
 * intent and calls each listener's enabled or disabled method.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReaderListeners
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

/**
 * Tells its listeners when Bluetooth is turned on or off; registered for the adapter's state
 * broadcasts by [ScopedBluetoothReceivers].
 */
@SingleIn(AppScope::class)
class BluetoothStatusReceiver @Inject constructor(
  @Suppress("UNUSED_PARAMETER") cardReaderListeners: CardReaderListeners,
  private val bluetoothUtils: BluetoothUtils
) : BroadcastReceiver() {
  interface BluetoothStatusListener {
    fun onBluetoothEnabled()

    fun onBluetoothDisabled()
  }

  /**
   * A set, so adding one listener twice keeps one entry; dispatch walks a snapshot, so a listener
   * may remove itself during a callback.
   */
  private val listeners = CopyOnWriteArraySet<BluetoothStatusListener>()

  val isEnabled: Boolean get() = bluetoothUtils.isEnabled()

  fun addBluetoothStatusListener(listener: BluetoothStatusListener) {
    listeners.add(listener)
  }

  fun removeBluetoothStatusListener(listener: BluetoothStatusListener) {
    listeners.remove(listener)
  }

  override fun onReceive(context: Context, intent: Intent) {
    // Only the settled states count: the turning-on and turning-off states, and a missing extra
    // read as -1, match no branch and reach no listener.
    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
      BluetoothAdapter.STATE_ON -> listeners.forEach { it.onBluetoothEnabled() }
      BluetoothAdapter.STATE_OFF -> listeners.forEach { it.onBluetoothDisabled() }
    }
  }

  companion object {
    @JvmField val FILTER = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
  }
}
