package com.squareup.btscan

import android.bluetooth.BluetoothDevice

/**
 * [device] found by the scanner.
 *
 * [lookingToPair] Indicates whether pairing with the device is being sought.
 */
class BleScanResult(
  val device: BluetoothDevice,
  val lookingToPair: Boolean
)
