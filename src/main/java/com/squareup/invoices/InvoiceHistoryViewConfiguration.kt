package com.squareup.invoices

/**
 * Configures which buttons are shown in the invoice history view.
 */
interface InvoiceHistoryViewConfiguration {
  /**
   * When false, the history view hides its create button.
   */
  val shouldShowCreateButton: Boolean
}
