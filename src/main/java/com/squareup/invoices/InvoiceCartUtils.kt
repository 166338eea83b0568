package com.squareup.invoices

import com.squareup.protos.client.bills.Cart

/** The line items of an invoice's cart. */
object InvoiceCartUtils {
  /** No cart, or one without a single item. */
  @JvmStatic fun isEmpty(cart: Cart?): Boolean =
    cart?.line_items?.itemization.isNullOrEmpty()
}
