package com.squareup.compvoidcontroller

import com.squareup.payment.OrderSnapshot
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.tickets.OpenTicket

/** Voids the items of the sale under way or of an open ticket. */
interface VoidController {
  fun voidTransactionTicket(voidReason: String, employee: Employee?)

  /** Voids [openTicket]'s items; the id of the ticket's void, if one was made. */
  fun voidTicket(
    openTicket: OpenTicket,
    voidReason: String,
    baseOrder: OrderSnapshot,
    employee: Employee?
  ): IdPair?
}
