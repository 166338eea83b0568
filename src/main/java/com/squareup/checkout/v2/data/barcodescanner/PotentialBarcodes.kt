/*
 * Holds scanned barcode candidates; construction throws IllegalStateException unless the library
 * barcode list is non-empty.
 */
package com.squareup.checkout.v2.data.barcodescanner

data class PotentialBarcodes(
  val libraryBarcodes: List<Barcode>,
  val customerBarcode: Barcode? = null
) {
  init {
    check(libraryBarcodes.isNotEmpty())
  }
}
