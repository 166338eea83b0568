package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder

/** The receipt number as a barcode, at the foot of the receipt, for looking the sale up again. */
data class BarcodeSection(val barcode: String) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    builder.mediumSpace()
    builder.barcode(barcode)
  }
}
