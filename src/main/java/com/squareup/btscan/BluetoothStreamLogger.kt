/*
 * Logs an analytics event whenever the Bluetooth enabled state changes while a Mortar scope is
 * active. Entering the scope subscribes to the status stream and logs either BluetoothOff or a
 * BluetoothOn event that carries the adapter's LE capability flags. The subscription is disposed
 * when the scope exits, so onExitScope has nothing to do.
 */
package com.squareup.btscan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import com.squareup.analytics.Analytics
import com.squareup.logging.BtScanAnalytics.BluetoothEvent.BluetoothOff
import com.squareup.logging.BtScanAnalytics.BluetoothEvent.BluetoothOn
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

class BluetoothStreamLogger @Inject constructor(
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val analytics: Analytics,
  private val bluetoothManager: BluetoothManager
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    val disposable = bluetoothStatusStream.isEnabled()
        .distinctUntilChanged()
        .subscribe { enabled ->
          if (enabled) {
            // With no adapter, the on event is skipped and nothing is logged for that change.
            val bluetoothAdapter = bluetoothManager.adapter ?: return@subscribe
            analytics.logEvent(bluetoothAdapter.bluetoothOnEvent())
          } else {
            analytics.logEvent(BluetoothOff)
          }
        }
    disposable.disposeOnExit(scope)
  }

  override fun onExitScope() {
  }

  private fun BluetoothAdapter.bluetoothOnEvent(): BluetoothOn {
    var leExtendedAdvertisingSupported = false
    var le2MPhySupported = false
    var leCodedPhySupported = false
    var lePeriodicAdvertisingSupported = false

    // These four LE getters exist only from API 26, so older devices report them as false.
    if (SDK_INT >= VERSION_CODES.O) {
      le2MPhySupported = isLe2MPhySupported
      leCodedPhySupported = isLeCodedPhySupported
      leExtendedAdvertisingSupported = isLeExtendedAdvertisingSupported
      lePeriodicAdvertisingSupported = isLePeriodicAdvertisingSupported
    }

    val multipleAdvertisementSupported = isMultipleAdvertisementSupported
    val offloadedFilteringSupported = isOffloadedFilteringSupported
    val offloadedScanBatchingSupported = isOffloadedScanBatchingSupported
    return BluetoothOn(
        leExtendedAdvertisingSupported, le2MPhySupported, leCodedPhySupported,
        lePeriodicAdvertisingSupported, multipleAdvertisementSupported,
        offloadedFilteringSupported, offloadedScanBatchingSupported
    )
  }
}
