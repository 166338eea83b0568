/*
 * Reports each barcode scanner the tracker lists as available as a USB peripheral with no
 * manufacturer, one entry per scanner.
 */
package com.squareup.connectedperipherals

import com.squareup.barcodescanners.BarcodeScannerTracker
import javax.inject.Inject

/** Used for logging the barcode scanners connected now (over USB), from [BarcodeScannerTracker]. */
class ConnectedBarcodeScannersLoggingProvider @Inject constructor(
  private val barcodeScannerTracker: BarcodeScannerTracker
) : ConnectedPeripheralsLoggingProvider {

  override fun getConnectedPeripherals(): List<ConnectedPeripheralData> =
    barcodeScannerTracker.availableBarcodeScanners.map {
      // The connection is USB for every scanner, and the scanner's name fills the model field.
      ConnectedPeripheralData(
          it.id, DeviceType.BarcodeScanner.name, it.name, ConnectedPeripheralType.USB, null
      )
    }
}
