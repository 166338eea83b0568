package com.squareup.cardreader.ble

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import com.squareup.cardreader.BluetoothUtils
import javax.inject.Provider

/**
 * The platform's Bluetooth LE scan for readers: started and stopped by the [BleScanner], which gets
 * all it sees.
 */
class SystemBleScanner(
  private val bluetoothUtils: BluetoothUtils,
  private val bluetoothLeScanner: Provider<BluetoothLeScanner?>,
  private val bleScanner: Provider<BleScanner>,
  private val bleScanFilter: BleScanFilter
) : ScanCallback() {
  /** Starts the scan; false when there is no scanner, as while Bluetooth is off. */
  fun startScan(): Boolean {
    val scanner = (if (bluetoothUtils.isEnabled()) bluetoothLeScanner.get() else null) ?: return false
    scanner.startScan(
      bleScanFilter.scanFilters(),
      ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
      this
    )
    return true
  }

  fun stopScan() {
    if (bluetoothUtils.isEnabled()) bluetoothLeScanner.get()?.stopScan(this)
  }

  override fun onScanResult(callbackType: Int, result: ScanResult) {
    bleScanner.get().onScanResult(BleScanFilter.scanResultOf(result))
  }

  override fun onBatchScanResults(results: MutableList<ScanResult>) {
    results.forEach { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }
  }

  override fun onScanFailed(errorCode: Int) {
    bleScanner.get().onScanFailed(errorCode)
  }
}
