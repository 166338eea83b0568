package com.squareup.compvoidcontroller

import com.squareup.payment.OrderSnapshot
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.tickets.OpenTicket

/** Comps (gives away) the items of the sale under way or of an open ticket. */
interface CompController {
  fun compTransactionTicket(compDiscount: CatalogDiscount, employee: Employee?)

  /** Comps [openTicket]'s items; the id of the ticket's comp, if one was made. */
  fun compTicket(
    openTicket: OpenTicket,
    compDiscount: CatalogDiscount,
    baseOrder: OrderSnapshot,
    employee: Employee?
  ): IdPair?
}
