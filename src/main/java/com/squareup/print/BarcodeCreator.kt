/*
 * Encodes text as a CODE_128 barcode at the requested width and height, then copies it pixel by
 * pixel into an ARGB_8888 bitmap.
 */
package com.squareup.print

import android.graphics.Bitmap
import shadow.com.google.zxing.BarcodeFormat
import shadow.com.google.zxing.MultiFormatWriter

/**
 * Creates a bitmap barcode using Zxing's MultiFormatWriter and then converts that result
 * into a Bitmap.
 */
object BarcodeCreator {

  @JvmStatic fun generateBarcode(
    text: String,
    width: Int,
    height: Int
  ): Bitmap {
    val barcodeImage = MultiFormatWriter().encode(
        text, BarcodeFormat.CODE_128, width, height)
    val barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // -0x1000000 is 0xFF000000 as a signed Int, which is opaque black in ARGB; 0x00 has zero
    // alpha, so unset modules stay see-through.
    val black = -0x1000000
    val transparent = 0x00
    for (x in 0 until width) {
      (0 until height).forEach { y ->
        barcodeBitmap.setPixel(x, y, if (barcodeImage[x, y]) black else transparent)
      }
    }
    return barcodeBitmap
  }
}
