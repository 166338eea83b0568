/*
 * Starts a timed wireless search that streams found devices, or stops it.
 */
package com.squareup.btscan

import io.reactivex.Observable

interface WirelessSearcher {
  fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveredDevices>>

  fun stopSearch()
}
