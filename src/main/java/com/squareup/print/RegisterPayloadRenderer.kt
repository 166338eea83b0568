/*
 * Renders a payload for one printer, either as a bitmap or as rows of text. It builds a fresh
 * builder sized from that printer's specs and lets the payload draw itself into it, passing the
 * reprint flag through.
 */
package com.squareup.print

import android.graphics.Bitmap
import com.squareup.analytics.Analytics
import com.squareup.print.text.ImpactTextBuilder
import com.squareup.print.text.RenderedRows
import javax.inject.Inject

/** Renders payloads at the size of the printer they go to. */
class RegisterPayloadRenderer @Inject constructor(
  private val thermalBitmapBuilderFactory: ThermalBitmapBuilder.Factory,
  @Suppress("unused") private val analytics: Analytics
) : PayloadRenderer {
  override fun renderBitmap(
    payload: PrintablePayload,
    printer: HardwarePrinter,
    isReprint: Boolean
  ): Bitmap = payload.renderBitmap(
      thermalBitmapBuilderFactory.create(printer.bitmapRenderingSpecs), isReprint
  )

  /**
   * The text builder is bounded only by the printer's maximum line length. Each call makes a new
   * one, so no rows carry over between payloads.
   */
  override fun renderText(
    payload: PrintablePayload,
    printer: HardwarePrinter,
    isReprint: Boolean
  ): RenderedRows = payload.renderText(
      ImpactTextBuilder(printer.textRenderingSpecs.maxLineLength), isReprint
  )
}
