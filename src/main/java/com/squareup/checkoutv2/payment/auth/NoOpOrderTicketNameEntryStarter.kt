package com.squareup.checkoutv2.payment.auth

import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter

/** Where there are no open tickets, checkout never starts with the ticket's name. */
object NoOpOrderTicketNameEntryStarter : OrderTicketNameEntryStarter {
  override fun shouldStartOrderTicketNameEntry(): Boolean = false
}
