/*
 * Supplies an invoice history view configuration that always shows the create button.
 */
package com.squareup.invoices

import javax.inject.Inject

internal class ShowCreateNewButtonConfiguration
@Inject constructor() : InvoiceHistoryViewConfiguration {
  override val shouldShowCreateButton: Boolean = true
}
