/*
 * Implements CompController with methods that do nothing, so comping a transaction ticket or an
 * open ticket changes no state.
 */
package com.squareup.compvoidcontroller

import com.squareup.payment.OrderSnapshot
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.tickets.OpenTicket
import javax.inject.Inject

class NoopCompController @Inject constructor() : CompController {
  override fun compTransactionTicket(
    compDiscount: CatalogDiscount,
    employee: Employee?
  ) {
  }

  override fun compTicket(
    openTicket: OpenTicket,
    compDiscount: CatalogDiscount,
    baseOrder: OrderSnapshot,
    employee: Employee?
  ): IdPair? {
    // Always null, so callers get no comped ticket identifier.
    return null
  }
}
