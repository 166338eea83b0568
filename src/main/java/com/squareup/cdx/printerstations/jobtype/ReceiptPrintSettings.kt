package com.squareup.cdx.printerstations.jobtype

import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType.Keys.ReceiptPrintSettingsKey
import com.squareup.sdk.reader.api.R
import kotlinx.parcelize.Parcelize

/**
 * @property enabled whether the data is enabled.
 * @property manualPrint whether job is set to manual print.
 */
@Parcelize
data class ReceiptPrintSettings(
  val enabled: Boolean,
  val manualPrint: Boolean,
) : PrinterStationJobType {

  override fun enabled() = enabled

  /**
   * manualPrint is carried over unchanged.
   */
  override fun disable(): PrinterStationJobType = copy(enabled = false)

  override fun nameResId() = R.string.receipt_label

  /**
   * The key is fixed here, whereas OrderTicketPrintSettings stores one of two keys per instance.
   */
  override fun key() = ReceiptPrintSettingsKey
}
