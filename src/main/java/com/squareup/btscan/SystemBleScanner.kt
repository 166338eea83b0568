/*
 * Starts and stops a system BLE scan. NO_OP implements both calls by only logging, for devices
 * where such scanning does nothing.
 */
package com.squareup.btscan

import shadow.timber.log.Timber

interface SystemBleScanner {
  fun startScan()
  fun stopScan()

  companion object {
    val NO_OP =
      object : SystemBleScanner {
        override fun startScan() {
          Timber.tag("SystemBleScanner").d(
              "SystemBleScanner#startSearch is a no-op on this device"
          )
        }

        override fun stopScan() {
          Timber.tag("SystemBleScanner").d(
              "SystemBleScanner#stopSearch is a no-op on this device"
          )
        }
      }
  }
}
