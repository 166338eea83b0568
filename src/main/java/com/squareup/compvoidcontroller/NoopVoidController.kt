/*
 * Implements VoidController with methods that do nothing, ignoring the void reason and employee
 * given to either call.
 */
package com.squareup.compvoidcontroller

import com.squareup.payment.OrderSnapshot
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.tickets.OpenTicket
import javax.inject.Inject

class NoopVoidController @Inject constructor() : VoidController {
  override fun voidTransactionTicket(
    voidReason: String,
    employee: Employee?
  ) {
  }

  override fun voidTicket(
    openTicket: OpenTicket,
    voidReason: String,
    baseOrder: OrderSnapshot,
    employee: Employee?
  ): IdPair? {
    // Always null, so no voided ticket identifier is produced.
    return null
  }
}
