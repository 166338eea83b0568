/*
 * Invoice history configuration that always reports shouldShowCreateButton as false and needs no
 * injected dependencies.
 */
package com.squareup.invoices

import javax.inject.Inject

class NoCreateNewButtonConfiguration @Inject constructor() : InvoiceHistoryViewConfiguration {
  override val shouldShowCreateButton: Boolean
    get() = false
}
