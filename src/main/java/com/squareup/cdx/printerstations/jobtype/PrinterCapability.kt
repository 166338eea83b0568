package com.squareup.cdx.printerstations.jobtype

/** What a printer can print: images line by line (raster), or text only. */
enum class PrinterCapability {
  Raster,
  Text
}
