package com.squareup.btscan

import io.reactivex.Observable

/**
 * Null filter patterns mean that field is not filtered. A Failed result means no discovery
 * started.
 */
interface BtClassicScanner {
  /** Starts a discovery for nearby bluetooth devices that match the [deviceNameFilterPattern]
   * and [deviceAddressFilterPattern] if provided.
   *
   * @param deviceNameFilterPattern the pattern of bluetooth device name to be filtered.
   * @param deviceAddressFilterPattern the pattern of bluetooth address to be filtered.
   * @param timeoutMillis stop discovery and stop checking the support after this many milliseconds.
   */
  fun startSearch(
    timeoutMillis: Int,
    deviceNameFilterPattern: FilterPattern? = null,
    deviceAddressFilterPattern: FilterPattern? = null
  ): BtOperationResult<Observable<DiscoveredDevices>>

  /**
   * Stops ongoing searching.
   */
  fun stopSearch()
}
