/*
 * Drives a Star printer through the vendor's StarIOPort library. The factory picks a paper width
 * from the model name, and that width sets the dot and column counts handed to HardwarePrinter.
 * Bitmaps become raster command bytes, text rows become Latin-1 bytes and the cash drawer gets a
 * single byte. All three go through send, which opens the port, writes once and then releases the
 * port.
 */
package com.squareup.print

import android.graphics.Bitmap
import android.graphics.Color
import com.squareup.print.PrintJob.PrintAttempt
import com.squareup.print.PrintJob.PrintAttempt.Result.SUCCESS
import com.squareup.print.PrintJob.PrintAttempt.Result.UNRELIABLE_FAILURE
import com.squareup.print.text.RenderedRows
import com.squareup.print.text.StarMicronicsRenderRowsUtil
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import shadow.com.starmicronics.stario.StarIOPort
import shadow.com.starmicronics.stario.StarIOPortException

/**
 * A Star printer reached through the vendor's port named [portName]: images go in its raster
 * mode, text in its line mode; each job opens the port, writes and releases it.
 */
class StarMicronicsPrinter private constructor(
  private val portName: String,
  model: String,
  connectionType: ConnectionType,
  uniqueAttribute: String?,
  ipAddress: String?,
  private val paperWidth: PaperWidth
) : HardwarePrinter(
    MANUFACTURER, model, connectionType, StarMicronicsPrinters.supportsRaster(model),
    StarMicronicsPrinters.supportsText(model), uniqueAttribute, ipAddress,
    BitmapRenderingSpecs(if (paperWidth == PaperWidth.MM_57) 384 else 576, 203),
    TextRenderingSpecs(if (paperWidth == PaperWidth.MM_76) 42 else 48)
) {
  override fun getPaperWidth() = paperWidth

  override fun performPrint(bitmap: Bitmap, printTimingData: PrintTimingData) =
    send(rasterCommands(bitmap), printTimingData)

  /**
   * Each character is encoded as one ISO-8859-1 byte; characters outside that set come out as '?'.
   */
  override fun performPrint(renderedRows: RenderedRows, printTimingData: PrintTimingData) =
    send(
        StarMicronicsRenderRowsUtil.mapRenderedRowsToString(renderedRows).toByteArray(Charsets.ISO_8859_1),
        printTimingData
    )

  /** The drawer plugged into the printer opens on BEL. */
  override fun performOpenCashDrawer() = send(byteArrayOf(0x07), PrintTimingData())

  private fun send(bytes: ByteArray, printTimingData: PrintTimingData): PrintAttempt {
    var port: StarIOPort? = null
    // A failure in getPort or writePort becomes UNRELIABLE_FAILURE with the exception message. The
    // port is released on both paths, and an error while releasing is swallowed so it cannot
    // replace the result.
    return try {
      port = StarIOPort.getPort(portName, "", PORT_TIMEOUT_MS)
      port.writePort(bytes, 0, bytes.size)
      PrintAttempt(SUCCESS, hardwareInfo, printTimingData)
    } catch (e: StarIOPortException) {
      PrintAttempt(UNRELIABLE_FAILURE, hardwareInfo, e.message, printTimingData)
    } finally {
      try {
        StarIOPort.releasePort(port)
      } catch (ignored: StarIOPortException) {
      }
    }
  }

  class Factory @Inject constructor() {
    fun create(
      portName: String,
      model: String,
      connectionType: ConnectionType,
      uniqueAttribute: String?,
      ipAddress: String?
    ): StarMicronicsPrinter {
      // "SP742" gives MM_76 (576 dots, 42 columns). A name starting "mPOP" or "SM-" gives MM_57
      // (384 dots, 48 columns). Anything else gives MM_80.
      val paperWidth = when {
        model.startsWith("SP7") -> PaperWidth.MM_76
        model.startsWith("mPOP") || model.startsWith("SM-") -> PaperWidth.MM_57
        else -> PaperWidth.MM_80
      }
      return StarMicronicsPrinter(portName, model, connectionType, uniqueAttribute, ipAddress, paperWidth)
    }
  }

  companion object {
    const val MANUFACTURER = "Star"
    private const val PORT_TIMEOUT_MS = 10_000

    /** Raster mode: each line of dots is 'b', its byte count (low, high) and the dots, dark set. */
    private fun rasterCommands(bitmap: Bitmap): ByteArray {
      val out = ByteArrayOutputStream()
      out.write(byteArrayOf(0x1B, 0x2A, 0x72, 0x41))
      val bytesPerLine = (bitmap.width + 7) / 8
      val line = ByteArray(bytesPerLine)
      for (y in 0 until bitmap.height) {
        line.fill(0)
        for (x in 0 until bitmap.width) {
          val pixel = bitmap.getPixel(x, y)
          // Luminance weights red 3, green 6 and blue 1 in tenths. A dot prints only when its
          // pixel is mostly opaque and darker than 128, so pure red (76) prints and transparent
          // black does not.
          val luminance = (Color.red(pixel) * 3 + Color.green(pixel) * 6 + Color.blue(pixel)) / 10
          if (Color.alpha(pixel) > 127 && luminance < 128) {
            // The leftmost dot is the high bit: x = 10 sets 0x20 in byte 1.
            line[x / 8] = (line[x / 8].toInt() or (0x80 ushr (x % 8))).toByte()
          }
        }
        out.write('b'.code)
        // The byte count goes low byte, then high byte. A 576-dot row needs 72 bytes, written
        // 0x48, 0x00; a 577-dot row rounds up to 73.
        out.write(bytesPerLine and 0xFF)
        out.write(bytesPerLine shr 8)
        out.write(line)
      }
      out.write(byteArrayOf(0x1B, 0x2A, 0x72, 0x42, 0x1B, 0x64, 0x03))
      return out.toByteArray()
    }
  }
}
