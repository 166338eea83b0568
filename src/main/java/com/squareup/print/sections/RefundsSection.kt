package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder

/** The refunds made on a bill that apply to the receipt's tender: when, how much and why. */
data class RefundsSection(@JvmField val successfulRefunds: List<RefundSection>) {
  data class RefundSection(
    val refundDate: String?,
    val refundAmount: String,
    val refundReason: String?
  )

  fun renderBitmap(builder: ThermalBitmapBuilder) {
    successfulRefunds.forEach {
      builder.mediumSpace()
      builder.titleAndAmount(it.refundReason ?: "", it.refundAmount)
      it.refundDate?.let { date -> builder.fullWidthText(date) }
    }
  }
}
