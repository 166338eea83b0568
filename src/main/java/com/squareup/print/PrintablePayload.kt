package com.squareup.print

import android.graphics.Bitmap
import com.squareup.analytics.RegisterActionName
import com.squareup.print.text.ImpactTextBuilder
import com.squareup.print.text.RenderedRows

/** Something to print: it draws itself for a thermal printer, or lays itself out as text. */
abstract class PrintablePayload {
  abstract fun renderBitmap(
    thermalBitmapBuilder: ThermalBitmapBuilder,
    isReprint: Boolean
  ): Bitmap

  /**
   * Rows of text for a printer that prints characters only. Payloads that print on thermal
   * printers alone do not offer this.
   */
  open fun renderText(
    builder: ImpactTextBuilder,
    isReprint: Boolean
  ): RenderedRows = throw UnsupportedOperationException(
      "${javaClass.simpleName} prints on printers that print bitmaps only"
  )

  /** The kind of job, as print analytics name it. */
  abstract fun getAnalyticsPrintJobType(): String

  abstract fun getAnalyticsName(): RegisterActionName
}
