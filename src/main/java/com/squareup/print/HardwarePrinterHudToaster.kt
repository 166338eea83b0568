/*
 * Reacts to printer tracker callbacks with a short HUD toast. A new printer gets a check glyph
 * with the connected text, and a printer that leaves gets a warning glyph with the disconnected
 * text. Both toasts name the printer's displayable model.
 */
package com.squareup.print

import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_CHECK
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_WARNING
import com.squareup.hudtoaster.HudToaster
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/** Tells the seller, in a HUD, of each printer that comes or goes. */
class HardwarePrinterHudToaster @Inject constructor(
  private val hudToaster: HudToaster,
  private val res: Res
) : HardwarePrinterTracker.Listener {
  override fun printerConnected(printer: HardwarePrinter) {
    hudToaster.toastShortHud(
        CIRCLE_CHECK, res.getString(R.string.hud_printer_connected),
        printer.hardwareInfo.displayableModelName
    )
  }

  override fun printerDisconnected(printer: HardwarePrinter) {
    hudToaster.toastShortHud(
        CIRCLE_WARNING, res.getString(R.string.hud_printer_disconnected),
        printer.hardwareInfo.displayableModelName
    )
  }
}
