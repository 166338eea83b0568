package com.squareup.cardreader.ble

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import com.squareup.btscan.BleScanResult
import com.squareup.btscan.BleScanFilter as ReaderScanFilter

/**
 * What the legacy reader scan looks for: devices offering the reader service, then, of those seen,
 * readers that name themselves and say they are looking to pair.
 */
class BleScanFilter(private val readerScanFilter: ReaderScanFilter) {
  /** The platform filters the scan is started with. */
  fun scanFilters(): List<ScanFilter> = readerScanFilter.createScanFiltersForSquarePos()

  fun isPairableReader(result: BleScanResult): Boolean =
    result.lookingToPair && readerScanFilter.isCompatibleDevice(result)

  companion object {
    /** Square readers put 1 first in their manufacturer data, under this key, to ask to pair. */
    private const val MANUFACTURER_DATA_KEY = 33406

    @JvmStatic
    fun scanResultOf(result: ScanResult): BleScanResult = BleScanResult(
      result.device,
      result.scanRecord?.getManufacturerSpecificData(MANUFACTURER_DATA_KEY)?.firstOrNull()?.toInt() == 1
    )
  }
}
