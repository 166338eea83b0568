package com.squareup.print.sections

import com.squareup.CountryCode
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.util.Res
import com.squareup.util.TaxBreakdown

/**
 * The table of a sale's taxes, when its items carry two or more: each tax's letter (the one its
 * items are marked with), name and rate.
 */
data class MultipleTaxBreakdownSection(val rows: List<String>) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    if (rows.isEmpty()) return
    builder.mediumSpace()
    builder.lightDivider()
    rows.forEach { builder.fullWidthText(it) }
  }

  companion object {
    /** Only a breakdown of type TABLE gives rows; one tax alone is told on its items. */
    @JvmStatic fun fromTaxBreakdown(
      formatter: ReceiptFormatter,
      taxBreakdown: TaxBreakdown,
      @Suppress("UNUSED_PARAMETER") res: Res,
      @Suppress("UNUSED_PARAMETER") showTotalRow: Boolean,
      @Suppress("UNUSED_PARAMETER") countryCode: CountryCode
    ): MultipleTaxBreakdownSection {
      if (taxBreakdown.taxBreakdownType != TaxBreakdown.TaxBreakdownType.TABLE) {
        return MultipleTaxBreakdownSection(emptyList())
      }
      return MultipleTaxBreakdownSection(
          taxBreakdown.sortedTaxBreakdownAmountsByTaxId.values.map {
            formatter.taxBreakdownLabelAndPercentage(it)
          }
      )
    }
  }
}
