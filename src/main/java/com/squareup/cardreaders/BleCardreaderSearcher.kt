/*
 * Wraps a BLE scanner search so callers receive card reader identifiers instead of raw devices,
 * and lets them stop the scan early.
 */
package com.squareup.cardreaders

import com.squareup.btscan.BleScanner
import com.squareup.btscan.BtOperationResult
import io.reactivex.Observable
import javax.inject.Inject

class BleCardreaderSearcher @Inject constructor(
  private val bleScanner: BleScanner,
) {

  fun discoverBleCardreaders(
    timeoutMillis: Int,
  ): BtOperationResult<Observable<List<CardreaderIdentifier.BleCardreaderIdentifier>>> {

    // Each scan emission's device list is mapped to identifiers marked isDiscovered, keeping each
    // device's address and name. A Failed result is returned unchanged, with no observable.
    return when (val result = bleScanner.startSearch(timeoutMillis)) {
      is BtOperationResult.Success -> BtOperationResult.Success(
        result.results
          .map { onDevicesDiscovered ->
            onDevicesDiscovered.discoveredDevices
              .map { btDevice ->
                CardreaderIdentifier.BleCardreaderIdentifier(
                  address = btDevice.address,
                  name = btDevice.name,
                  isDiscovered = true
                )
              }
          }
      )
      is BtOperationResult.Failed -> result
    }
  }

  /**
   * Stops the scanner's search, which is the way to end discovery before timeoutMillis runs out.
   */
  fun cancelBleDiscovery() {
    bleScanner.stopSearch()
  }
}
