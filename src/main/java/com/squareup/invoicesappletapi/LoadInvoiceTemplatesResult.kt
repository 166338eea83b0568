/*
 * Reports how a template load ended: Success holds the templates, and Failure is a single shared
 * object with no detail.
 */
package com.squareup.invoicesappletapi

import com.squareup.protos.client.inv_template.InvoiceTemplate

/** How loading the invoice templates ended. */
sealed class LoadInvoiceTemplatesResult {
  data class Success(val templates: List<InvoiceTemplate>) : LoadInvoiceTemplatesResult()

  object Failure : LoadInvoiceTemplatesResult()
}
