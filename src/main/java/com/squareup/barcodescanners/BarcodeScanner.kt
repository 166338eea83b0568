package com.squareup.barcodescanners

/**
 * A connected barcode scanner, as [BarcodeScannerTracker] tracks it from connection to
 * disconnection.
 */
interface BarcodeScanner {
  /** Tells this scanner apart from any other connected one, for as long as it stays connected. */
  val id: String

  /** The name the seller knows the scanner by, such as its maker and model. */
  val name: String
}
