package com.squareup.invoicesappletapi

import com.squareup.applet.HistoryFactoryApplet
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import shadow.flow.History

abstract class InvoicesApplet(container: Lazy<PosContainer>) : HistoryFactoryApplet(container),
  Home {
  companion object {
    const val INTENT_SCREEN_EXTRA = "INVOICES"

    /**
     * Combines the employee visibility and the add-on flags to decide whether to display the tile.
     */
    @JvmStatic
    fun shouldShowApplet(
      isInvoicesAppletVisibleForEmployee: Boolean,
      addOnsFeatureEnabled: Boolean, invoicesAddOnFeatureEnabled: Boolean,
      invoicesAddOnIsInstalledAndAvailable: Boolean, isFRBetaMerchant: Boolean
    ): Boolean {
      // The install check only decides when no earlier branch overrides it. For example, employee
      // visible, both flags on and not installed gives false. The same case with one flag off
      // gives true.
      var result = invoicesAddOnIsInstalledAndAvailable

      // FR beta outranks every other input, including employee visibility.
      if (isFRBetaMerchant) {
        // We never show the Invoices attach point in the UI
        result = false
      } else if (!isInvoicesAppletVisibleForEmployee) {
        // If its not visible for the Employee, we never show it.
        result = false
      } else if (!addOnsFeatureEnabled || !invoicesAddOnFeatureEnabled) {
        // Without both add-on flags, the applet is always shown
        result = true
      }
      // else return our add-on check.

      return result
    }
  }

  /**
   * Generates a History based on [currentHistory] that will display the detail of a single invoice.
   */
  abstract fun createInvoiceHistoryToSingleInvoiceDetail(
    home: Home,
    currentHistory: History
  ): History

  abstract fun returnAfterInvoicePayment()
  abstract fun returnAfterInvoicePaymentCanceled()

  abstract fun showFullInvoiceDetailFromReadOnly()

  /**
   * Returns the same constant that callers can read as INTENT_SCREEN_EXTRA.
   */
  override fun getIntentScreenExtra(): String {
    return INTENT_SCREEN_EXTRA
  }
}
