/*
 * Describes the receipt job type for a printer station: its title, icon, settings tree,
 * supported-printer check and starting settings. The settings tree is one toggle bound to enabled,
 * with one redirect child that opens a radio group for choosing manual or automatic printing.
 * Every getter and update reads or copies a ReceiptPrintSettings instead of changing it, so each
 * edit yields a new settings value. The redirect's summary text and the radio group's selection
 * both derive from manualPrint, which keeps them in agreement.
 */
package com.squareup.cdx.printerstations.jobtype.receipt

import androidx.annotation.DrawableRes
import com.squareup.cdx.printerstations.jobtype.PrinterCapability
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobTypeViewModel
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.RadioGroupField
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.RedirectField
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.ToggleField
import com.squareup.cdx.printerstations.jobtype.ReceiptPrintSettings
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import kotlinx.parcelize.Parcelize

/**
 * View model for the PrinterStationJobType for receipt.
 */
@Parcelize
class ReceiptJobTypeViewModel : PrinterStationJobTypeViewModel<ReceiptPrintSettings> {

  override fun label(): ResourceString = ResourceString(R.string.receipt_settings_title)

  @DrawableRes override fun iconId(): Int = R.drawable.ic_job_type_receipt

  /**
   * The toggle's getter and setter read and copy only enabled, while the nested redirect and radio
   * group handle manualPrint, so the two flags are edited independently.
   */
  override fun settings(): List<ToggleField<ReceiptPrintSettings>> = listOf(
    ToggleField(
      label = ResourceString(R.string.receipt_settings_toggle_label),
      description = ResourceString(R.string.receipt_settings_description),
      toggleFieldValue = null,
      children = listOf(
        RedirectField(
          label = ResourceString(R.string.receipt_settings_configuration_title),
          description = null,
          value = { receiptConfiguration: ReceiptPrintSettings ->
            if (receiptConfiguration.manualPrint) {
              // Summary shown on the redirect row, for example manualPrint = true displays the
              // manual label.
              ResourceString(R.string.receipt_settings_manually)
            } else {
              ResourceString(R.string.receipt_settings_automatically)
            }
          },
          settings = listOf(
            RadioGroupField(
              label = null,
              description = ResourceString(R.string.receipt_settings_automatically_description),
              selected = { if (!it.manualPrint) AUTO_OPTION_INDEX else MANUAL_OPTION_INDEX },
              options = listOf(
                RadioGroupField.RadioGroupOption(
                  label = ResourceString(R.string.receipt_settings_manually),
                  contentDescription = ENABLE_MANUAL_PRINT
                ),
                RadioGroupField.RadioGroupOption(
                  label = ResourceString(R.string.receipt_settings_automatically),
                  contentDescription = ENABLE_AUTO_PRINT
                )
              ),
              update = { receiptConfiguration: ReceiptPrintSettings, index: Int ->
                receiptConfiguration.copy(manualPrint = index == MANUAL_OPTION_INDEX)
              }
            )
          )
        ).asGroup()
      ),
      getter = { it.enabled },
      setter = { receiptConfiguration: ReceiptPrintSettings, enabled: Boolean ->
        receiptConfiguration.copy(enabled = enabled)
      },
      eventStreamAction = TOGGLE_RECEIPT
    )
  )

  /**
   * Only the Raster capability qualifies; a list without it, including an empty one, returns
   * false.
   */
  override fun supported(printerCapabilities: List<PrinterCapability>): Boolean {
    return printerCapabilities.contains(PrinterCapability.Raster)
  }

  override fun createDefaultConfiguration(): ReceiptPrintSettings {
    // A new configuration starts with the toggle off and the radio group on the manual option.
    return ReceiptPrintSettings(enabled = false, manualPrint = true)
  }

  /**
   * Event-stream actions and content descriptions are passed as plain strings here.
   */
  companion object {
    private const val TOGGLE_RECEIPT = "Toggle Receipts"
    private const val ENABLE_MANUAL_PRINT = "Enable Manually Print Receipts"
    private const val ENABLE_AUTO_PRINT = "Enable Automatically Print Receipts"
    /**
     * The option indices must match the order of the options list, manual first and automatic
     * second. Choosing index 1 makes update produce manualPrint = false, and selected maps that
     * back to index 1.
     */
    private const val MANUAL_OPTION_INDEX = 0
    private const val AUTO_OPTION_INDEX = 1
  }
}
