package com.squareup.cardreader.ble

import com.squareup.btscan.BleScanResult
import com.squareup.btscan.WirelessSearcher

/** Searches for Bluetooth LE card readers to pair with, for the legacy reader stack. */
interface BleScanner : WirelessSearcher {
  /** The platform's scan saw [result]; called on any thread. */
  fun onScanResult(result: BleScanResult)

  /** The platform's scan failed, which ends the search. */
  fun onScanFailed(errorCode: Int)
}
