package com.squareup.print

/** Star printers by the start of their model names: those that print text, those that print images. */
object StarMicronicsPrinters {
  /** Impact and thermal models with a text mode. */
  @JvmField val textAllowlist = arrayOf("SP700", "SP712", "SP742", "TSP650", "TSP700", "TSP800")

  /** Models that print only images (raster). */
  @JvmField val rasterAllowlist =
    arrayOf("TSP100", "TSP143", "TSP654", "TSP743", "TSP847", "mPOP", "MCP", "mC-Print")

  @JvmStatic fun supportsText(modelName: String) = textAllowlist.any { modelName.startsWith(it) }

  @JvmStatic fun supportsRaster(modelName: String) =
    !modelName.startsWith("SP7") && (supportsText(modelName) || rasterAllowlist.any { modelName.startsWith(it) })
}
