package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder

/** The note the seller or buyer left on the payment, under the tender. */
data class OptionalNoteSection(val note: String) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    builder.mediumSpace()
    builder.fullWidthItalicText(note)
  }
}
