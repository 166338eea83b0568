/*
 * Wraps a classic Bluetooth scanner so that a search reports only devices that pass two prefix
 * filters: one on Bluetooth address and one on model name. The name filter is built from the Star
 * text and raster allow lists. startSearch hands the timeout and both patterns to the scanner and
 * returns its result unchanged, and stopSearch forwards the stop.
 */
package com.squareup.print

import com.squareup.btscan.BtClassicScanner
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveredDevices
import com.squareup.btscan.FilterPattern
import com.squareup.btscan.WirelessSearcher
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Searches for Star Bluetooth printers. Requires a list of allowable prefixes
 * for what devices we can connect to.
 */
class BtStarScanner @Inject constructor(
  private val btClassicScanner: BtClassicScanner
) : WirelessSearcher {
  companion object {
    /**
     * Bluetooth address prefixes of Star printers.
     */
    private val btAddressPrefixAllowList = listOf(
        "00:12:F3",
        "00:15:0E",
        "8C:DE:52",
        "34:81:F4",
        "00:11:62"
    )
  }

  override fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveredDevices>> {
    val allowListPattern = FilterPattern.PrefixPattern(btAddressPrefixAllowList)

    // The text list is turned into a List so that + can append the raster array, which gives one
    // prefix list for the model name filter.
    val textAllowlist: List<String> = StarMicronicsPrinters.textAllowlist.toList()
    val rasterAllowlist: Array<String> = StarMicronicsPrinters.rasterAllowlist
    val modelNameFilterPattern =
      FilterPattern.PrefixPattern(textAllowlist + rasterAllowlist)
    return btClassicScanner.startSearch(timeoutMillis, modelNameFilterPattern, allowListPattern)
  }

  override fun stopSearch() {
    btClassicScanner.stopSearch()
  }
}
