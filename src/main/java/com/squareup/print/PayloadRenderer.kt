package com.squareup.print

import android.graphics.Bitmap
import com.squareup.print.text.RenderedRows

/** Turns a payload into what a given printer prints: a bitmap, or rows of text. */
interface PayloadRenderer {
  fun renderBitmap(
    payload: PrintablePayload,
    printer: HardwarePrinter,
    isReprint: Boolean
  ): Bitmap

  fun renderText(
    payload: PrintablePayload,
    printer: HardwarePrinter,
    isReprint: Boolean
  ): RenderedRows
}
